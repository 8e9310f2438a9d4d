package callbacks

/** Callbacks bound to their argument. */
object Callbacks {
    /** A click callback that hands [argument] to [callback]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun bind(callback: Any, argument: Any?): () -> Unit = { (callback as (Any?) -> Any?)(argument) }
}
