package intents

/** A view model that hosts an [IntentHandler]. */
interface IntentHost {
    fun handler(): IntentHandler

    /** Takes a screen's [intent] (an analytics event): the handler's event queue reports it. */
    suspend fun handleIntent(intent: Any?) {
        (handler() as EventQueue).report(intent)
    }
}
