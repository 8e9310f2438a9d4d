package toolactions

import toolmodel.ToolEntry

/** Hands [entry] to [action]; [index] (0, 1 or 2) tells which of a tool row's three actions it wraps. */
class ToolEntryCallback(private val entry: ToolEntry, private val action: Function1<*, *>, private val index: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (action as (ToolEntry) -> Any?)(entry)
    }
}
