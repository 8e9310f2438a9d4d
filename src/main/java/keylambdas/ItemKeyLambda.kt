package keylambdas

/**
 * The lowered `items(list)` call's content type per index ([LazyListScope.items]' default: none), one instance a call
 * site ([kind]: DispatchingFunction kinds 1, 9, 12;
 * 18: SwitchLambda kind 12's tool row).
 */
class ItemKeyLambda(@JvmField val items: List<*>, @JvmField val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
