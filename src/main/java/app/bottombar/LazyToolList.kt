/*
 * Builds the lazy list of tools by reading the current list from the ObjectHolder and passing its
 * size to scope.n. Each element uses a ListItemAccessor for its content type and a ToolListItem
 * that draws the item at each index.
 */
package app.bottombar

import app.actions.ListItemAccessor
import app.actions.n
import app.ui.misc.ObjectHolder

class LazyToolList(
    private val tools: ObjectHolder<*>,
    private val enabled: Boolean,
    private val onIntent: (Any?) -> Unit,
    private val selected: Boolean,
) : (Any?) -> Any {
    override fun invoke(lazyListScope: Any?): Any {
        val scope = lazyListScope as E.h_2
        val items = tools.value as List<*>
        val count = items.size
        val contentType = ListItemAccessor(14, items)
        val itemContent = ToolListItem(items, enabled, onIntent, selected)
        scope.n(count, null, contentType, e0.d_2(-632812321, itemContent, true))
        return Unit
    }
}
