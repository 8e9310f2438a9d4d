/*
 * Runs on each lifecycle callback. It reads the current media access level, stores it in tierState
 * when it changed or is PARTIAL, and then starts a gallery load in the view model's scope if
 * access is granted.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.access.MediaAccessUtils
import app.access.model.MediaAccess
import app.gallery.MediaGalleryViewModel
import app.gallery.MediaLoadTask
import kotlinx.coroutines.launch

class TierStateObserver(
    private val context: Context,
    private val viewModel: MediaGalleryViewModel,
    private val tierState: MutableState<MediaAccess?>,
    private val mode: Int
) : Function1<androidx.lifecycle.w_2, Unit> {
    override fun invoke(obj: androidx.lifecycle.w_2) {
        // The else branch repeats the mode 0 steps, so any mode other than 0 behaves the same.
        when (mode) {
            0 -> {
                val access = MediaAccessUtils.getMediaAccess(context)
                // PARTIAL passes even when it is unchanged, so each callback with partial access
                // reassigns the state and may relaunch the load. Other values pass only when they
                // differ from the stored one. Example: stored FULL and read FULL does nothing,
                // while stored FULL and read NONE stores NONE and loads nothing.
                if (
                    access === MediaAccess.PARTIAL
                    || tierState.value !== access
                ) {
                    tierState.value = access
                    // The load starts only if the new value is not NONE and the view model's own
                    // context also reports access. Launching in viewModelScope ties the load to
                    // the view model's lifetime.
                    if (tierState.value != MediaAccess.NONE
                        && MediaAccessUtils.getMediaAccess(viewModel.context) !== MediaAccess.NONE
                    ) {
                        viewModel.viewModelScope.launch(
                            block = MediaLoadTask(false, viewModel, null)
                        )
                    }
                }
            }
            else -> {
                val access = MediaAccessUtils.getMediaAccess(context)
                if (
                    access === MediaAccess.PARTIAL
                    || tierState.value !== access
                ) {
                    tierState.value = access
                    if (tierState.value != MediaAccess.NONE
                        && MediaAccessUtils.getMediaAccess(viewModel.context) !== MediaAccess.NONE
                    ) {
                        viewModel.viewModelScope.launch(
                            block = MediaLoadTask(false, viewModel, null)
                        )
                    }
                }
            }
        }
    }
}
