package app.callbacks2

/**
 * A boost pack's tap in the pack grid (ItemContentLambda kind 0) under the name its caller gives it: the first
 * commit's ThrottledAction, whose kind 0 hands the grid's callback the pack's OnBoostPackClick.
 */
typealias EntryClickAction = ThrottledAction
