package videoresult

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navgraph.upscale.VideoResultActions
import tap.photo.boost.restoration.R
import toast.ErrorMessageSink

/**
 * The video upscale result's save: the upscaled file copied into the device's videos
 * (VideoResultActions.save) while [saving], its [progress] in percent (100 once saved); a failed save tells the user.
 */
class VideoResultViewModel(private val context: Context, private val toaster: ErrorMessageSink) : ViewModel() {
    private val savingState = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = savingState
    private val progressState = MutableStateFlow(0)
    val progress: StateFlow<Int> = progressState

    fun save(videoUri: Uri) {
        if (savingState.value) return
        savingState.value = true
        progressState.value = 0
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) { runCatching { VideoResultActions.save(context, videoUri.toFile()) }.getOrNull() }
            progressState.value = if (saved != null) 100 else 0
            savingState.value = false
            toaster.show(if (saved != null) R.string.share_saved_to_device else R.string.error_message_save_failed)
        }
    }
}
