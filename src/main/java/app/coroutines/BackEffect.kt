package app.coroutines

/** The result's back: its intent handler (EnhanceIntentHandler) cancels. One instance. */
data object BackEffect : AbstractEffect()
