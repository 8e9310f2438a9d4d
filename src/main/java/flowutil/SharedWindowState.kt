/*
 * Lets a SharedFlowImpl of Ints be read as a StateFlow whose value is the newest buffered element,
 * read under the flow's lock. increment emits that value plus delta.
 */
package flowutil

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getBufferAt

internal class SharedWindowState(
    replay: Int,
    maxSize: Int,
    onBufferOverflow: BufferOverflow
) : SharedFlowImpl<Int>(replay, maxSize, onBufferOverflow), StateFlow<Int> {
    override val value: Int
        get() = synchronized(this) {
            val buf = buffer!!
            // The index simplifies to head + bufferSize - 1, which is the last buffered slot;
            // buffer!! throws if nothing has been emitted yet.
            buf.getBufferAt(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L) as Int
        }

    fun increment(delta: Int) {
        synchronized(this) {
            val buf = buffer!!
            tryEmit((buf.getBufferAt(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L) as Int) + delta)
        }
    }
}
