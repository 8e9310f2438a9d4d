package app.coroutines

/** Keeps the edits and flips the tool set (EnhanceIntentHandler). One instance. */
data object BackEffect2 : AbstractEffect()
