package app.ui.misc

/** A stable holder of any value (the tree's name for it on the screens' parameters). */
typealias ValueHolder = common.ImmutableHolder<Any?>
