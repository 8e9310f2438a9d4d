package N1

/** The store is closed: no data follows. */
object O_2 : Z_2()
