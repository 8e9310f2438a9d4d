package app.callbacks

/** Two numbers taken from a list's first two elements (NavArgumentAction kind 4). */
class p0(@JvmField val a: Int, @JvmField val b: Int)
