package app.wrappers

/** An action handed on as an ad's callback, by [kind]: 4 runs [action] (the enhance start when the ad is cancelled). */
class ActionWrapper(private val kind: Int, private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
