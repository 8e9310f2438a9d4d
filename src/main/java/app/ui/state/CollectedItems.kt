package app.ui.state

/** The items SuspendBlock kind 9 collects from a channel, in their order. */
class CollectedItems : ArrayList<Any?>()
