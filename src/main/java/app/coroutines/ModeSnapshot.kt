package app.coroutines

import android.net.Uri

/**
 * Holds the image URIs captured before a mode switch. ProgressState copies each field back into
 * the view model.
 */
data class ModeSnapshot(
    val originalImageUri: Uri,
    val beforeImagePhotoUri: Uri,
    val afterImagePhotoUri: Uri?,
    val fullSizeBeforeImageUri: Uri?,
    val fullSizeAfterImageUri: Uri?,
)
