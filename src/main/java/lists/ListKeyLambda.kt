package lists

/**
 * The lowered `items(list)` call's content type per index (LazyListScope.items' default: none), one instance a call
 * site ([kind] 2: LambdaDispatcher kind 12's mode tabs).
 */
class ListKeyLambda(@JvmField val items: List<*>, @JvmField val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
