package app.values

/** A value read when asked (SwitchFunction0 kind 8). */
fun interface ValueSource {
    fun read(): Any?
}
