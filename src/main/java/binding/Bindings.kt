package binding

/** A callback bound to its argument: calling the result calls [callback] with [argument]. */
object Bindings {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun bind(callback: Function1<*, *>, argument: Any?): () -> Unit = { (callback as (Any?) -> Any?)(argument) }
}
