package app.content

/** Owns a current value (SwitchFunction0 kind 21 starts an animation from it). */
fun interface ContentOwner {
    fun current(): Float
}
