package app.dispatch

/** A lazy list's key at an index (kinds 10 and 11: the preset rows of app.pages.SelectableRowItems): [key] of [list]'s item there. */
class a1_2(private val kind: Int, private val key: (Any?) -> Any, private val list: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(list[index])
}
