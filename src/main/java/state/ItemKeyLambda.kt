package state

/** A lazy grid's item key (app/ui/gallery/DispatchingLambda kind 15): what [keyOf] gives for the item at an index of [items]. */
class ItemKeyLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val keyOf: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index]) ?: index
}
