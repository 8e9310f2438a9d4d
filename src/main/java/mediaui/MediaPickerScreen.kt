package mediaui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import media.MediaItem
import media.picker.MediaPickerAlbumModel
import stable.StableValue
import tap.photo.boost.restoration.R

/**
 * The media picker: the albums' photos (app.mediapicker.MediaPickerScreen draws them), with a row that asks
 * for access to more photos while only some are shared ([isPartialAccess]); each tap goes to [onAction].
 */
@Composable
fun MediaPickerScreen(
    isLoading: Boolean,
    isPartialAccess: Boolean,
    albums: StableValue<List<MediaPickerAlbumModel>>,
    maxSelectionCount: Int,
    selectedItems: StableValue<List<MediaItem>>,
    hasSelection: Boolean,
    onAction: (MediaPickerAction) -> Unit,
) {
    val albumIndex = remember { mutableIntStateOf(0) }
    Column {
        if (isPartialAccess) {
            Text(
                stringResource(R.string.home_gallery_limited),
                Modifier.fillMaxWidth().clickable { onAction(MediaPickerAction.RequestAccess) }.padding(16.dp),
                color = Color.White,
            )
        }
        app.mediapicker.MediaPickerScreen(
            isLoading, albums.value, selectedItems.value, maxSelectionCount, albumIndex.intValue,
            { albumIndex.intValue = it },
            { onAction(MediaPickerAction.Select(it)) },
            { if (hasSelection) onAction(MediaPickerAction.Done) },
            { onAction(MediaPickerAction.Close) },
        )
    }
}
