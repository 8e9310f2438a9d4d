package N1

/** A failed read of the store: [b] is the failure. */
class Q_2(@JvmField val b: Throwable) : Z_2()
