package intents

import app.photo.coroutines.EventFlow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The [IntentHandler] the app gives its processing view models: events reported here come out of
 * [eventSource] (an [EventFlow]) in order; up to 64 wait while the collector is busy.
 */
class EventQueue : IntentHandler {
    private val events = MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    override val eventSource: Any = EventFlow(events)

    fun report(event: Any?) {
        events.tryEmit(event)
    }
}
