/*
 * Holds one event stream behind EventBus. Kind 2 uses a MutableSharedFlow, and every other kind
 * uses a buffered Channel. emitEvent or sendEvent writes to sink, and readers get flow through
 * events(). Writers must match the kind, because each one casts sink to its own type.
 */
package data.events

import analytics.AnalyticsEvent
import bus.EventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventChannelHolder(coroutineDispatcher: CoroutineDispatcher, val kind: Int) : EventBus {
    val dispatcher: CoroutineDispatcher = coroutineDispatcher
    val sink: Any
    val flow: Flow<AnalyticsEvent>

    init {
        when (kind) {
            1 -> {
                // A buffered channel keeps events until they are read, and send suspends only when
                // the buffer is full.
                val channel = Channel<AnalyticsEvent>(Channel.BUFFERED)
                this.sink = channel
                this.flow = Va.c0_2.q(channel)
            }
            2 -> {
                // A default MutableSharedFlow has no replay, so an event emitted while nobody
                // collects is not kept.
                val sharedFlow = MutableSharedFlow<AnalyticsEvent>()
                this.sink = sharedFlow
                this.flow = sharedFlow.asSharedFlow()
            }
            else -> {
                val channel = Channel<AnalyticsEvent>(Channel.BUFFERED)
                this.sink = channel
                this.flow = Va.c0_2.q(channel)
            }
        }
    }

    override fun events(): Flow<AnalyticsEvent> {
        // Every kind returns the same flow built in init.
        return when (kind) {
            0 -> this.flow
            1 -> this.flow
            else -> this.flow
        }
    }
}
