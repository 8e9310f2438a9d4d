package app.coroutines

/** Back to the main tools (DefaultMode) through the result's intent handler (EnhanceIntentHandler). One instance. */
data object CountedItem : AbstractEffect()
