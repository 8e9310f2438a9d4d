package app.editor.preview

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The full-screen preview of an edited photo ("afterImage"); while the user holds the compare
 * button, the photo before the edit ("beforeImage") shows instead.
 */
class ImagePreviewViewModel(private val application: Application, handle: SavedStateHandle) : ViewModel() {
    private val before = MutableStateFlow<Bitmap?>(null)
    private val after = MutableStateFlow<Bitmap?>(null)
    private val current = MutableStateFlow<Bitmap?>(null)
    val image: StateFlow<Bitmap?> = current

    init {
        viewModelScope.launch {
            before.value = load(handle.get<String>("beforeImage"))
            after.value = load(handle.get<String>("afterImage"))
            current.value = after.value
        }
    }

    /** [showOriginal]: the compare button is held (the photo before the edit shows) or let go. */
    fun onAction(showOriginal: Boolean) {
        current.value = if (showOriginal) before.value ?: after.value else after.value
    }

    private suspend fun load(uri: String?): Bitmap? = uri?.let {
        withContext(Dispatchers.IO) {
            runCatching { application.contentResolver.openInputStream(Uri.parse(it))?.use(BitmapFactory::decodeStream) }.getOrNull()
        }
    }
}
