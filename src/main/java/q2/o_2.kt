package q2

/** A choice between two values ([a], or [b] while [c] holds), as StateSetterAdapter's case 8 stores it. */
class o_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean)
