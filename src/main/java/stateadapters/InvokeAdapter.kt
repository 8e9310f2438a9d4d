package stateadapters

/** The enhance dialog's start without an ad first ([kind] 2) or with one (3), over its start action. */
class InvokeAdapter(private val kind: Int, private val action: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (action as (Any?) -> Any?).invoke(kind == 3)
    }
}
