package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.media.access.MediaAccess
import app.media.level.MediaAccessLevel
import app.mediapicker.MediaPickerViewModel

/**
 * Home's lifecycle observer (kind 0): back on screen, the media access is read again (the user may have
 * changed it in the settings), and the picker's albums load again when it changed.
 */
class MediaAccessRefresher(
    private val context: Context,
    private val mediaPickerViewModel: MediaPickerViewModel,
    private val mediaAccessLevel: MutableState<MediaAccessLevel>,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        val level = MediaAccess.currentLevel(context)
        if (level != mediaAccessLevel.value) {
            mediaAccessLevel.value = level
            mediaPickerViewModel.reload()
        }
    }
}
