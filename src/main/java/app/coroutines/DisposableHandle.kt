package app.coroutines

/** Commits the tool selection (DispatchFunction kind 10) through the result's intent handler (EnhanceIntentHandler), after the interstitial. One instance. */
data object DisposableHandle : AbstractEffect()
