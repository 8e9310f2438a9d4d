package actions

/** A click handed on to an intent callback: [kind] 2 is the picker header tile's click (no item). */
class ActionAdapter(val callback: (Any?) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> callback(null)
            else -> throw IllegalStateException("ActionAdapter kind $kind")
        }
    }
}
