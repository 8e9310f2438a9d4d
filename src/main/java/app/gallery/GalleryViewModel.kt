package app.gallery

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import toast.Toaster

/**
 * The photo gallery's selection, as IntentHandler kind 0 works on it: the picked images (at most
 * [arguments]' maxSelectionCount) and the album of the last one.
 */
class GalleryViewModel(val arguments: Bundle?, val toaster: Toaster) : ViewModel() {
    val mutableSelectedImages = MutableStateFlow<List<Uri>>(emptyList())
    val selectedImages: StateFlow<List<Uri>> = mutableSelectedImages
    var albumName: String? = null

    suspend fun addImage(image: Uri) {
        mutableSelectedImages.value = mutableSelectedImages.value + image
    }
}
