package app.coroutines

/** Asks the result's intent handler (EnhanceIntentHandler) for its enhance step 2, after the interstitial. One instance. */
data object SyncCounter : AbstractEffect()
