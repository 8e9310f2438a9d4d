package app.runtime

/** The lowered `items(list, key)` call's key per index ([kind] 1 and 4: ScreenEventHandler kinds 0 and 3): [key] of the item at it. */
class IndexedKeyLambda(@JvmField val kind: Int, @JvmField val key: (Any?) -> Any?, @JvmField val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])!!
}
