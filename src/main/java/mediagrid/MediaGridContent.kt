package mediagrid

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import common.ImmutableHolder
import media.picker.MediaPickerImageModel

/**
 * The items of SharedUtils.MediaGrid's grid: while [isLoading] ten empty cells; else the [header] item when given,
 * then each picture that [images] holds (a tap hands it to [onIntent]; the one whose key is [selectedKey] is framed).
 */
class MediaGridContent(
    private val isLoading: Boolean,
    private val showExtras: Boolean,
    private val images: () -> Any?,
    private val metrics: GridMetrics,
    private val onIntent: (Any?) -> Unit,
    private val showCamera: Boolean,
    private val header: ImmutableHolder<Any?>?,
    private val selectedKey: String?,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val cell = Modifier.size(metrics.cellSize.dp).clip(RoundedCornerShape(16.dp))
        if (isLoading) {
            scope.items(10) { Box(cell.background(Color(0x33FFFFFF))) }
            return
        }
        header?.let { item -> scope.item { AsyncImage(item.value, null, cell, contentScale = ContentScale.Crop) } }
        val pictures = ((images() as ImmutableHolder<*>).value as List<*>)
        pictures.forEach { picture ->
            scope.item {
                val key = (picture as? MediaPickerImageModel)?.uri?.toString()
                val framed = if (key != null && key == selectedKey) cell.background(Color.White) else cell
                AsyncImage((picture as? MediaPickerImageModel)?.uri ?: picture, null, framed.clickable { onIntent(picture) }, contentScale = ContentScale.Crop)
            }
        }
    }
}
