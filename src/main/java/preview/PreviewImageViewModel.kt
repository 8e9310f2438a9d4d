package preview

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.AndroidViewModel
import media.ResolutionProvider

/** A preview of a photo: [imageState] holds the photo decoded within the device's resolution. */
class PreviewImageViewModel(
    application: Application,
    val resolutionProvider: ResolutionProvider,
) : AndroidViewModel(application) {
    val imageState: MutableState<ImageBitmap?> = mutableStateOf(null)
}
