package app.coroutines

/** Asks the result's intent handler (EnhanceIntentHandler) for its enhance step 1, after the interstitial. One instance. */
data object GridLayoutResult : AbstractEffect()
