package app.coroutines

/** Closes the result's dialog (EnhanceIntentHandler). One instance. */
data object MarkedEffect : AbstractEffect()
