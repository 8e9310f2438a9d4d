// The tool row's list content under the name the lowered row builds it by (ComposeBlockLambda kind 7).
package grid

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.banner.ItemComposable
import app.banner.ThumbnailBoxState

/**
 * One item for each of [items] (home's tools): the first commit's tile, app.banner.ItemComposable, [itemWidth] dp wide,
 * colorize's badge in [thumbnailState]; a tap hands the tool's click to [onSelect].
 */
class GridLayoutLambda(
    @JvmField val items: List<*>, @JvmField val thumbnailState: ThumbnailBoxState, @JvmField val itemWidth: Float,
    @JvmField val onSelect: Function1<*, *>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val content = ItemComposable(items, thumbnailState, itemWidth, onSelect)
        scope.items(items.size) { index -> content.invoke(this, index, currentComposer, 0) }
    }
}
