package app.ui.lists

/**
 * A lazy list's per-index lambda over [list]. Kind 1 is the content type of the item at an index
 * when the list gives none: null for every index (LazyListScope.items' default).
 */
class ListIndexLambda(private val kind: Int, private val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (kind) {
        1 -> null
        else -> list[index]
    }
}
