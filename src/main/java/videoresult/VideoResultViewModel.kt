package videoresult

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.export.ImageExporter
import app.export.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tap.photo.boost.restoration.R
import toast.ErrorMessageSink

/**
 * The video upscale result's save: the upscaled file copied into the device's videos by the first commit's
 * exporter (ImageExporter.exportFile: SaveFileLambda's Movies branches) while [saving], its [progress] in percent (100 once saved); a failed save tells the user.
 */
class VideoResultViewModel(private val exporter: ImageExporter, private val toaster: ErrorMessageSink) : ViewModel() {
    private val savingState = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = savingState
    private val progressState = MutableStateFlow(0)
    val progress: StateFlow<Int> = progressState

    fun save(videoUri: Uri) {
        if (savingState.value) return
        savingState.value = true
        progressState.value = 0
        viewModelScope.launch {
            val saved = runCatching { exporter.exportFile(videoUri) }.getOrNull() is Success
            progressState.value = if (saved) 100 else 0
            savingState.value = false
            toaster.show(if (saved) R.string.share_saved_to_device else R.string.error_message_save_failed)
        }
    }
}
