package lambdas

/**
 * A lazy list's content type by index (the form `items(list)` expands to): [kind] 10 gives the
 * default content type of the list's items, none.
 */
class ListIndexLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (kind) {
        10 -> null
        else -> throw IllegalStateException("ListIndexLambda kind $kind")
    }
}
