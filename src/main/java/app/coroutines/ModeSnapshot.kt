package app.coroutines

import android.net.Uri

/** The result's images when the screen switched mode, which going back puts back. */
data class ModeSnapshot(
    val originalImageUri: Uri,
    val beforeImagePhotoUri: Uri,
    val afterImagePhotoUri: Uri?,
    val fullSizeBeforeImageUri: Uri?,
    val fullSizeAfterImageUri: Uri?,
)
