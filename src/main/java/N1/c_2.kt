package N1

/** The store's data: [b] is the value. */
class c_2(@JvmField val b: Any?) : Z_2()
