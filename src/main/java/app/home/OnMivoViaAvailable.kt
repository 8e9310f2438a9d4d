package app.home

import androidx.compose.runtime.MutableState
import app.callbacks.NavigationCallback
import app.permissions.MediaPermissionLevel
import app.toast.ToasterViewModel
import app.tools.ToolType
import com.bumptech.glide.c_2

/**
 * What home's intent handler runs for the AI video tap once the video limit checker allows a new generation:
 * the tool is stored as the pending one (HomeScreenEntry starts the video from the photo picked for it), then,
 * as the handler's other tool taps, the in-app picker with any media access, the system picker without.
 */
internal class OnMivoViaAvailable(
    private val mediaAccessState: MutableState<MediaPermissionLevel>,
    private val homeScreenEntry: HomeScreenEntry,
    private val toolTypeState: MutableState<ToolType?>,
    private val imagesLauncher: NavigationCallback,
    private val toasterViewModel: ToasterViewModel,
) : () -> Unit {
    override fun invoke() {
        toolTypeState.value = ToolType.VIDEO
        if (mediaAccessState.value != MediaPermissionLevel.NONE) {
            homeScreenEntry.openMediaPicker(ToolType.VIDEO, "home_screen", 1)
        } else {
            c_2.f0(imagesLauncher, LaunchErrorHandler(toasterViewModel, 1))
        }
    }
}
