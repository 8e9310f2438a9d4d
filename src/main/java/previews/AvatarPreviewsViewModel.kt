package previews

import android.net.Uri
import app.share.ShareViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The AI avatar previews under the share screen are the first commit's share view model: its images are the
 * route's `previews` (loaded by SuspendBlock kind 18), and the one picked is shown over the screen.
 */
typealias AvatarPreviewsViewModel = ShareViewModel

@Suppress("UNCHECKED_CAST")
val AvatarPreviewsViewModel.previews: StateFlow<List<Uri>?>
    get() = imagesFlow as StateFlow<List<Uri>?>

@Suppress("UNCHECKED_CAST")
val AvatarPreviewsViewModel.selectedPreview: StateFlow<Uri?>
    get() = selectedUriFlow as StateFlow<Uri?>

/** The messages of what went wrong (string resources). */
@Suppress("UNCHECKED_CAST")
val AvatarPreviewsViewModel.errors: Flow<Int>
    get() = progressState as Flow<Int>

fun AvatarPreviewsViewModel.select(preview: Uri) {
    selectedUriState.value = preview
}

fun AvatarPreviewsViewModel.clearSelection() {
    selectedUriState.value = null
}
