/*
 * Runs each acquire and release of the base pool under one private lock, so threads take turns.
 */
package app.pool

import app.util.pool.ObjectPool

class SynchronizedPool(size: Int) : ObjectPool(size) {

    private val lock = Any()

    override fun acquire(): Any = synchronized(lock) { super.acquire() }
    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }
}
