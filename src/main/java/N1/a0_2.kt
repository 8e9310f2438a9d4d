package N1

/** The store has not been read yet. */
object a0_2 : Z_2()
