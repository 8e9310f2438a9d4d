package intents

/**
 * What a screen's processing view model hosts ([app.analytics.ProcessingViewModel]): [eventSource] is
 * the stream of analytics events the screen's code reports through it.
 */
interface IntentHandler {
    val eventSource: Any

    /** The events, as a flow (what the processing view models collect). */
    val intentEvents: kotlinx.coroutines.flow.Flow<*> get() = eventSource as kotlinx.coroutines.flow.Flow<*>
}
