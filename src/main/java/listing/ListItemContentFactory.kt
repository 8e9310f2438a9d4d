package listing

/** A lazy list's content type at an index of [list] (kinds 7 and 8: the preset rows of app.pages.SelectableRowItems): none, LazyListScope.items' default. */
class ListItemContentFactory(private val list: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
