package app.compose.callbacks

/** Hands the value it is called with on to [target] ([kind]: its place on the paywall). */
class ForwardingCallback(private val target: Function1<*, *>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
