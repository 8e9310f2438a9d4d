package app.selection

/** A tap on the looks screen's category tab [page] (kind 3): hands the page to [onSelect]. */
class PresetSelectLambda(private val onSelect: Function1<*, *>, private val page: Int, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Int) -> Unit).invoke(page)
    }
}
