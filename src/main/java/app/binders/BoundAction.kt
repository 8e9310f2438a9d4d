package app.binders

/**
 * An action bound to the screen's [owner] and handed on as an ad's callback, by [kind]: 6 runs
 * [action] (the enhance start once the ad is dismissed).
 */
class BoundAction(private val kind: Int, private val owner: Any?, private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
