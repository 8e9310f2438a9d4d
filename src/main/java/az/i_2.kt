// The media picker's album row (CommonUtils.MediaPickerContent hands it to its LazyRow, qz.c_2.h): one chip an album
// name of the ResultBox, the current album's filled; a tap hands OnAlbumSelected on and scrolls the row to the chip.
package az

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import app.state3.ResultBox
import g00.OnAlbumSelected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class i_2(
    private val albumNames: ResultBox,
    private val currentAlbumId: String?,
    private val onIntent: (Any?) -> Unit,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        val albums = (albumNames.a as? List<*>).orEmpty().map { it.toString() }
        (receiver as LazyListScope).itemsIndexed(albums) { index, album ->
            FilterChip(
                selected = album == currentAlbumId,
                onClick = {
                    onIntent(OnAlbumSelected(album))
                    scope.launch { listState.animateScrollToItem(index) }
                },
                label = { Text(album) },
            )
        }
    }
}
