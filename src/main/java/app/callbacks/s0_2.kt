package app.callbacks

/** A value NavArgumentAction kind 6 reads before answering -1. */
object s0_2 {
    @JvmField
    val a: Any? = null
}
