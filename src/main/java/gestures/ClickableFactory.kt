package gestures

/** A click handler the lowered code builds ([kind] 5: the back button's tap): runs [action]. */
class ClickableFactory(private val kind: Int, private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
