/*
 * Fills a lazy-list scope in one of two modes. In placeholder mode it adds ten placeholder items.
 * Otherwise it adds a search header when enabled, then one block of rows read from
 * missingMigrationRowProvider. The rows share the screen state, the click callback and the
 * selection settings.
 */
package app.ui.compose2

import adapters.IndexedKeyLambda
import keys.ItemKeyLambda
import lambdas.ListIndexLambda
import app.ui.misc.ValueHolder

class LazyListContent(
    val isPlaceholder: Boolean,
    val isSearchEnabled: Boolean,
    val missingMigrationRowProvider: () -> ValueHolder,
    val screenState: ScreenState,
    val onClick: (Any?) -> Unit,
    val showActions: Boolean,
    val selection: ValueHolder,
    val searchText: String,
) : (F.i_2) -> Unit {

    override fun invoke(scope: F.i_2) {
        val callback = screenState
        val callback2 = onClick
        if (isPlaceholder) {
            // Ten placeholder items.
            for (i in 1..10) {
                // Each iteration builds its own type-0 ItemContent, and all ten share the same
                // wrapper key.
                val content = ItemContent(callback, callback2, 0)
                F.i_2.m(scope, e0.d_2(589869868, content, true))
            }
        } else {
            if (isSearchEnabled) {
                // The header is added before the rows, so it comes first.
                val content = ItemContent(callback, callback2, 1)
                F.i_2.m(scope, e0.d_2(1377292330, content, true))
            }

            // The provider is called on every invoke, and its value must be a List, or the cast
            // throws.
            val savedRows = missingMigrationRowProvider().value as List<*>
            val keySelector = ItemKeyLambda(3)
            // The size is taken from the same list that the key and content-type lambdas index, so
            // their positions stay in range.
            val savedRowsSize = savedRows.size
            val key = IndexedKeyLambda(4, keySelector, savedRows)
            val contentType = ListIndexLambda(10, savedRows)
            val itemContent = ListItemContentLambda(
                savedRows,
                callback,
                showActions,
                selection,
                searchText,
                callback2
            )
            val lambda = e0.d_2(699646206, itemContent, true)
            // One interval holding an item per saved row.
            scope.d.a(savedRowsSize, F.g_2(key, F.h_2.b, contentType, lambda))
        }
    }
}
