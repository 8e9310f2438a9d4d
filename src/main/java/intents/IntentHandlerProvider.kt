package intents

/** A screen's view model that hands out its intent handler. */
interface IntentHandlerProvider {
    fun getIntentHandler(): IntentHandler
}
