package selection

import runtime.MutableValue

/** A confirm that hands the value [selection] holds to [onSelect]. The kind is the caller's variant. */
class SelectionCallback(
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val selection: MutableValue<*>,
    @JvmField val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Any?) -> Any?)(selection.value)
    }
}
