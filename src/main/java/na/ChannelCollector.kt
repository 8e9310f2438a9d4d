package na

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * One flow's collector of a combine (MediaStoreQuery kind 6): each value goes into [channel] with the flow's
 * [index], then the collector yields so the other flows get their turn ([kind] 2, the one form called).
 */
class ChannelCollector(
    private val channel: SendChannel<Any?>,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        yield()
    }
}
