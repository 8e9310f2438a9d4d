package app.ui.misc

/** A stable holder of a value (the tree's name for it where the screens are called). */
typealias ObjectHolder<T> = common.ImmutableHolder<T>
