package intents

/** A view model that hosts an [IntentHandler]. */
interface IntentHost {
    fun handler(): IntentHandler
}
