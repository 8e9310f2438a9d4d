/*
 * Fixed-capacity last-in, first-out pool backed by an array, where size counts the filled slots
 * from index 0. b takes the most recently added entry and clears its slot. a adds an entry after
 * an identity check for duplicates. The two recycle methods add without that check and silently
 * drop the entry when the pool is full.
 */
package app.util.pool

import recycling.RecycledObject
import app.pool.c_2

open class ObjectPool private constructor(maxPoolSize: Int, val mode: Int) : c_2 {
    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    val buffer = arrayOfNulls<Any>(maxPoolSize)
    var size: Int = 0

    constructor(maxPoolSize: Int) : this(maxPoolSize, 2)

    // Fixed-size pool of 256 entries
    constructor(marker: Byte, mode: Int) : this(256, mode)

    override fun b(): Any? {
        return if (size > 0) {
            // Pre-decrement so size again counts the entries. Clearing the slot stops the pool
            // from keeping a reference to an object it has handed out.
            val index = --size
            buffer[index].also { buffer[index] = null }
        } else null
    }

    /**
     * Linear scan by identity over the filled slots. A duplicate throws IllegalStateException;
     * when the pool is full, the method returns false and the instance is not kept.
     */
    override fun a(instance: Any): Boolean {
        var i = 0
        val count = size
        var found = false
        while (i < count) {
            if (buffer[i] === instance) { found = true; break }
            i++
        }
        check(!found) { "Already in the pool!" }

        // Add it if there is room
        return if (size < buffer.size) {
            buffer[size] = instance
            size++
            true
        } else false
    }

    fun recycleBuffer(buffer: RecycledObject) {
        if (size < this.buffer.size) { this.buffer[size] = buffer; size++ }
    }

    fun recycleItem(item: PoolItem) {
        if (size < this.buffer.size) { this.buffer[size] = item; size++ }
    }
}
