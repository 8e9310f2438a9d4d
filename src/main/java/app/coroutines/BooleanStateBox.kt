package app.coroutines

/** The result's close: its intent handler (EnhanceIntentHandler) cancels. One instance. */
data object BooleanStateBox : AbstractEffect()
