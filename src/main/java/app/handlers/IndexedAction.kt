package app.handlers

/**
 * Parameterless actions selected by [kind] (R8 merged them into one class). Kind 19, the last item of home's dropdown
 * (MultiCaseLambda case 3): selects nothing ([first] called with null), then closes the menu ([second]), as the same
 * dropdown's last item does in the preset picker (SwitchedFunction kind 20).
 */
class IndexedAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        19 -> {
            (first as (Any?) -> Any?).invoke(null)
            (second as () -> Any?).invoke()
            Unit
        }
        else -> throw IllegalArgumentException("IndexedAction kind $kind")
    }
}
