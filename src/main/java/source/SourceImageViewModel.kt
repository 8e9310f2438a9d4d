package source

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import media.ResolutionProvider

/** The source photo of a screen: [bitmapState] holds it decoded within the device's resolution. */
class SourceImageViewModel(
    val context: Context,
    val resolutionProvider: ResolutionProvider,
) : ViewModel() {
    val bitmapState = MutableStateFlow<Bitmap?>(null)
}
