/*
 * Holds an IO coroutine dispatcher, exposed to Java as a plain field.
 */
package app.pelvoria.sync

import kotlinx.coroutines.CoroutineDispatcher

class IoDispatcherHolder(
    @JvmField val ioDispatcher: CoroutineDispatcher
)
