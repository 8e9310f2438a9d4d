package app.grid

import app.callbacks.r_2
import androidx.compose.runtime.Composable
import app.beforeafter.MediaThumbnail
import gallery.MediaItem
import items.LazyItemSource

class SelectableGridItemRenderer(
    private val itemProvider: LazyItemSource,
    private val selectedKeys: Set<MediaItem>?,
    private val itemSpacing: GridConfig,
    private val isEnabled: Boolean,
    private val onItemClick: (MediaItem) -> Unit
) {
    // The @Composable annotation is applied to the invoke operator function itself.
    @Composable
    operator fun r_2.invoke(index: Int) {
        // index goes straight to itemProvider, which does any range checking.
        val item = itemProvider.get(index)
        // selected is null, not false, when selectedKeys is null, and that null is passed on to
        // MediaThumbnail.
        val selected = selectedKeys?.contains(element = item)

        MediaThumbnail(
            null,
            item,
            itemSpacing.itemSize,
            selected,
            isEnabled,
            onItemClick
        )
    }
}
