package adapters

/**
 * A lazy list's key by index (the form `items(list, key)` expands to): [kind] 4 gives the key
 * [keySelector] makes of the list's item at that index.
 */
class IndexedKeyLambda(val kind: Int, val keySelector: (Any?) -> Any, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        4 -> keySelector(items[index])
        else -> throw IllegalStateException("IndexedKeyLambda kind $kind")
    }
}
