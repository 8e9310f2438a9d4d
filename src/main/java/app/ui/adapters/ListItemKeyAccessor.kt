package app.ui.adapters

/** A lazy list's item keys: the key [keyProvider] gives the item at the index (every kind does the same). */
class ListItemKeyAccessor(
    private val kind: Int,
    private val keyProvider: Function1<*, *>,
    private val items: List<*>,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = (keyProvider as (Any?) -> Any)(items[(p1 as Number).toInt()])
}
