package app.coroutine

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A tool view model's one-off events as its screen collects them (the channel's flow: each event reaches one
 * collector) and as its save ([MediaStoreQuery] kinds 3 and 5) emits them into the channel.
 */
class ChannelEvents(private val channel: Channel<*>) : Flow<Any?> by channel.receiveAsFlow(), FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = (channel as Channel<Any?>).send(value)
}
