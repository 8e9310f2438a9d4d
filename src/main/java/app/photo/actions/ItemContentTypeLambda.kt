package app.photo.actions

/** The lowered `items(list)` call's content type per index ([kind] 0 and 3: ScreenEventHandler's kinds), the library's default: none. */
class ItemContentTypeLambda(@JvmField val items: List<*>, @JvmField val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
