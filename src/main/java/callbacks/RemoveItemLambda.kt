package callbacks

/** A list item's click: calls [onItemClick] with the item's [index]. */
class RemoveItemLambda(private val onItemClick: Function1<Int, *>, private val index: Int) : () -> Unit {
    override fun invoke() {
        onItemClick(index)
    }
}
