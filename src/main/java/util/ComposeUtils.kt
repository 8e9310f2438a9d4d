package util

/** The click bindings of the lowered preset lists (app.pages.SelectableItemRow). */
object ComposeUtils {
    /** A click that hands [value] to [onSelect]. */
    @JvmStatic
    fun bindClick(onSelect: Function1<Any?, Unit>, value: Any?): () -> Unit = { onSelect(value) }
}
