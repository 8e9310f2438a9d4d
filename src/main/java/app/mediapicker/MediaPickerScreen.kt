package app.mediapicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.GridConfig
import app.ui.compose2.LazyListContent
import app.ui.misc.ValueHolder
import media.picker.MediaPickerAlbumModel
import media.picker.MediaPickerImageModel
import tap.photo.boost.restoration.R

/**
 * The app's photo picker: the albums of the media store as chips (the all-photos album first),
 * the chosen album's photos as a grid, the selection marked, and a Done button when more than one
 * photo may be picked.
 */
@Composable
fun MediaPickerScreen(
    isLoading: Boolean,
    albums: List<MediaPickerAlbumModel>,
    selectedItems: List<MediaPickerImageModel>,
    maxSelectionCount: Int,
    albumIndex: Int,
    onAlbumSelected: (Int) -> Unit,
    onSelect: (MediaPickerImageModel) -> Unit,
    onDone: () -> Unit,
    onBack: () -> Unit,
) {
    val album = albums.getOrNull(albumIndex) ?: albums.firstOrNull()
    Column(Modifier.fillMaxSize().background(Color(0xFF101014)).safeDrawingPadding()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("<", color = Color.White, fontSize = 20.sp) }
            Text(stringResource(R.string.media_picker_title), color = Color.White, fontSize = 18.sp, modifier = Modifier.weight(1f))
            if (maxSelectionCount > 1 && selectedItems.isNotEmpty()) {
                Button(onClick = onDone) {
                    Text(stringResource(R.string.media_picker_done) + " (${selectedItems.size}/$maxSelectionCount)")
                }
            }
        }
        LazyRow(contentPadding = PaddingValues(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(albums.size) { index ->
                FilterChip(
                    selected = albums[index] == album,
                    onClick = { onAlbumSelected(index) },
                    label = { Text("${albums[index].displayName} (${albums[index].images.size})") },
                )
            }
        }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            val images = album?.images.orEmpty()
            if (!isLoading && images.isEmpty()) {
                Text(stringResource(R.string.media_picker_empty), color = Color.LightGray, modifier = Modifier.align(Alignment.Center))
            }
            // The tree's grid content: ten placeholder tiles while the first photos load, then a
            // tile per photo (with its place in the selection), each tap handed to onSelect.
            BoxWithConstraints(Modifier.fillMaxSize()) {
                val gridConfig = GridConfig((maxWidth.value - 8f) / 3f - 4f, 0f, 4f, maxHeight.value, (images.size + 2) / 3)
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(4.dp),
                    modifier = Modifier.fillMaxSize(),
                ) {
                    LazyListContent(
                        isLoading && images.isEmpty(), false, { ValueHolder(images) }, gridConfig,
                        { item -> onSelect(item as MediaPickerImageModel) }, maxSelectionCount > 1, ValueHolder(selectedItems), "",
                    ).invoke(F.i_2(this))
                }
            }
            if (isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
