package callbacks

/** A click callback that hands [argument] to [callback] (kind 3: the language row's pick). */
class ArgumentCallback(private val kind: Int, private val callback: Function1<*, *>, private val argument: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?)(argument)
    }
}
