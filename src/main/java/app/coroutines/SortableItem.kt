package app.coroutines

/** Shows the colorize tooltip (EnhanceIntentHandler). One instance. */
data object SortableItem : AbstractEffect()
