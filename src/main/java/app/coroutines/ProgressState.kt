package app.coroutines

/** Drops the edits (the snapshots come back) and flips the tool set (EnhanceIntentHandler). One instance. */
data object ProgressState : AbstractEffect()
