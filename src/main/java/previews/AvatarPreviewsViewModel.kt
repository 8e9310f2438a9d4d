package previews

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The AI avatar previews under the share screen (the route's `previews`): the one picked is shown over the screen. */
class AvatarPreviewsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val previews: StateFlow<List<Uri>?> =
        MutableStateFlow(savedStateHandle.get<String>("previews")?.split(',')?.filter { it.isNotEmpty() }?.map(Uri::parse))
    private val selected = MutableStateFlow<Uri?>(null)
    val selectedPreview: StateFlow<Uri?> = selected
    private val errorMessages = Channel<Int>(Channel.BUFFERED)

    /** The messages of what went wrong (string resources). */
    val errors = errorMessages.receiveAsFlow()

    fun select(preview: Uri) {
        if (previews.value?.contains(preview) == true) selected.value = preview else errorMessages.trySend(tap.photo.boost.restoration.R.string.error_message_save_failed)
    }

    fun clearSelection() {
        selected.value = null
    }
}
