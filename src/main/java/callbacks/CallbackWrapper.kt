package callbacks

/** Runs [action] ([kind] 3: the enhance dialog's watch, which ends in the enhance). */
class CallbackWrapper(private val kind: Int, private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
