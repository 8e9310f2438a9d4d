/*
 * Draws one media grid cell: the composable invoke on an r_2 receiver fetches the indexed item and
 * passes it to MediaThumbnail with its selection flag, dp size, enabled flag and click callback.
 */
package app.grid

import app.callbacks.r_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.beforeafter.ToolUiComponents.Companion.MediaThumbnail
import app.media.MediaIntent
import app.paging.LazyItemSource
import ui.model.MeContentUiModel as MediaItem

class SelectableGridItemRenderer(
    private val itemProvider: LazyItemSource<MediaItem>,
    private val selectedKeys: Set<MediaItem>?,
    private val itemSpacing: GridConfig,
    private val isEnabled: Boolean,
    private val onItemClick: (MediaIntent) -> Unit
) {
    // The @Composable annotation is applied to the invoke operator function itself.
    @Composable
    operator fun r_2.invoke(index: Int) {
        val item = itemProvider.get(index)
        // Yields null rather than false when no selection set is given, so the thumbnail gets no
        // selection state.
        val selected = selectedKeys?.contains(element = item)

        MediaThumbnail(
            Modifier,
            item,
            itemSpacing.itemSize.dp,
            selected,
            isEnabled,
            onItemClick
        )
    }
}
