/*
 * Fills a lazy list in a fixed order: a featured row, then a section of header items, then a
 * spacer and one preset row per example if examplesState is present, and last an action item over
 * the footer items. The two float values 28 and 16 are shared by every section. For example, three
 * examples produce six items, while a null examplesState produces three.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import app.actions.DispatchLambda
import app.actions.ListItemAccessor
import app.shared.ModuleDescriptor
import app.ui.misc.ValueHolder

class ExamplesLazyListBuilder(private val examplesState: ValueHolder<List<Any?>>?,
                                                                private val showHeader: Boolean,
                                                                private val showFooter: Boolean,
                                                                private val onItemClick: (Any?) -> Unit,
                                                                private val columnCount: Int,
                                                                private val featuredState: ValueHolder<Any?>,
                                                                private val showTitles: Boolean,
                                                                private val headerItems: List<Any?>,
                                                                private val footerItems: List<Any?>,
                                                                private val gridState: ValueHolder<Any?>) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val f = 28f
        val f1 = 16f
        val g = showTitles
        val b = showHeader
        scope.item { FeaturedRow(b, showFooter, f1, onItemClick, columnCount, featuredState, g) }
        scope.item {
            ListSectionItem(
                f,
                f1,
                headerItems,
                onItemClick
            )
        }
        examplesState?.let { holder ->
            val list = holder.value
            scope.item { SpacerItem(f) }
            val h = ModuleDescriptor(7)
            val size = list.size
            // Each row gets a key and a content type derived from the same list, and each row is
            // drawn by a new PresetRow for its index.
            scope.items(
                size,
                key = DispatchLambda(27, h, list),
                contentType = ListItemAccessor(5, list)
            ) { index ->
                PresetRow(list, f1, onItemClick).invoke(index)
            }
        }
        scope.item { ListWithActionItem(f, f1, footerItems, gridState, onItemClick) }
    }
}
