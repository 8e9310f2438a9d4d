package mediaui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.GridConfig
import app.bottombar.ToolsHeader
import app.ui.compose2.LazyListContent
import app.ui.compose2.SettingsContent
import app.ui.compose2.StateSupplier
import app.ui.misc.ValueHolder
import media.MediaItem
import media.picker.MediaPickerAlbumModel
import mvi.UiIntent
import pickerintents.LaunchRequest
import pickerintents.NavigateBack
import pickerintents.NavigateNext
import pickerintents.ToggleItem
import stable.StableValue
import tap.photo.boost.restoration.R

/**
 * The media picker (ScreenNavEntry kind 6 draws it): a row that asks for access to more photos while only some
 * are shared ([isPartialAccess]), the albums of the media store as chips (the first commit's SettingsContent kind 0; the all-photos album first), the chosen
 * album's photos as a grid (the first commit's LazyListContent), the selection marked, and a Done button when more
 * than one photo may be picked; each tap goes to [onAction] (EditIntentHandler kind 0).
 */
@Composable
fun MediaPickerScreen(
    isLoading: Boolean,
    isPartialAccess: Boolean,
    albums: StableValue<List<MediaPickerAlbumModel>>,
    maxSelectionCount: Int,
    selectedItems: StableValue<List<MediaItem>>,
    hasSelection: Boolean,
    onAction: (UiIntent) -> Unit,
) {
    val albumIndex = remember { mutableIntStateOf(0) }
    val album = albums.value.getOrNull(albumIndex.intValue) ?: albums.value.firstOrNull()
    Column(Modifier.fillMaxSize().background(Color(0xFF101014)).safeDrawingPadding()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onAction(NavigateBack) }) { Text("<", color = Color.White, fontSize = 20.sp) }
            Text(stringResource(R.string.media_picker_title), color = Color.White, fontSize = 18.sp, modifier = Modifier.weight(1f))
            if (maxSelectionCount > 1 && hasSelection) {
                Button(onClick = { onAction(NavigateNext) }) {
                    Text(stringResource(R.string.media_picker_done) + " (${selectedItems.value.size}/$maxSelectionCount)")
                }
            }
        }
        if (isPartialAccess) {
            Text(
                stringResource(R.string.home_gallery_limited),
                Modifier.fillMaxWidth().clickable { onAction(LaunchRequest) }.padding(16.dp),
                color = Color.White,
            )
        }
        // The albums as chips, the chosen one marked and a tap choosing it, or placeholders while the store is read (the
        // first commit's SettingsContent kind 0), in a row that scrolls sideways (ToolsHeader's scroll state and modifier).
        Row(
            with(ToolsHeader) { Modifier.scrollableLayout(rememberScrollState(currentComposer), false) }.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) { SettingsContent(isLoading && albums.value.isEmpty(), ValueHolder(albums.value), albumIndex).invoke(currentComposer, 0) }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            val images = album?.images.orEmpty()
            if (!isLoading && images.isEmpty()) {
                Text(stringResource(R.string.media_picker_empty), color = Color.LightGray, modifier = Modifier.align(Alignment.Center))
            }
            // The tree's grid content: ten placeholder tiles while the first photos load, then a
            // tile per photo of the album (StateSupplier kind 0), with its place in the selection,
            // each tap handed on with its album.
            BoxWithConstraints(Modifier.fillMaxSize()) {
                val gridConfig = GridConfig((maxWidth.value - 8f) / 3f - 4f, 0f, 4f, maxHeight.value, (images.size + 2) / 3)
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(4.dp),
                    modifier = Modifier.fillMaxSize(),
                ) {
                    @Suppress("UNCHECKED_CAST")
                    LazyListContent(
                        isLoading && images.isEmpty(), false, StateSupplier(0, album, false) as () -> ValueHolder, gridConfig,
                        { item -> onAction(ToggleItem(item as MediaItem, album?.displayName.orEmpty())) },
                        maxSelectionCount > 1, ValueHolder(selectedItems.value), "",
                    ).invoke(F.i_2(this))
                }
            }
            if (isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
