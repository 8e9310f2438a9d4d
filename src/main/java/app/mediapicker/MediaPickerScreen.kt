package app.mediapicker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(4.dp),
                modifier = Modifier.fillMaxSize(),
            ) {
                items(images, key = { it.id }) { item ->
                    MediaPickerCell(item, selectedItems.indexOf(item)) { onSelect(item) }
                }
            }
            if (isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}

@Composable
private fun MediaPickerCell(item: MediaPickerImageModel, selectionIndex: Int, onClick: () -> Unit) {
    val thumbnail = rememberThumbnail(item.contentUri)
    Column(
        Modifier.padding(2.dp)
            .border(if (selectionIndex >= 0) BorderStroke(3.dp, Color(0xFF3D7CFF)) else BorderStroke(0.dp, Color.Transparent))
            .clickable(onClick = onClick),
    ) {
        Box(Modifier.fillMaxWidth().aspectRatio(1f).background(Color(0xFF2A2A30))) {
            thumbnail?.let {
                Image(it.asImageBitmap(), item.displayName, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
            if (selectionIndex >= 0) {
                Text(
                    "${selectionIndex + 1}",
                    color = Color.White,
                    modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).background(Color(0xFF3D7CFF)).padding(horizontal = 6.dp),
                )
            }
        }
        Text(item.displayName.orEmpty(), color = Color.LightGray, fontSize = 10.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A small copy of the image (about 256 px on its longer side), decoded off the main thread. */
@Composable
private fun rememberThumbnail(uri: Uri): Bitmap? {
    val context = LocalContext.current
    val state by produceState<Bitmap?>(null, uri) {
        value = withContext(Dispatchers.IO) {
            runCatching {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
                var sample = 1
                while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 256) sample *= 2
                val options = BitmapFactory.Options().apply { inSampleSize = sample }
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            }.getOrNull()
        }
    }
    return state
}
