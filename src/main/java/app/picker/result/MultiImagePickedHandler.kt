package app.picker.result

import android.content.Context
import androidx.compose.runtime.MutableState
import app.home.HomeScreenEntry
import app.media.access.MediaAccess
import app.media.level.MediaAccessLevel
import app.mivovia.flow.MivoViaTransformViewModel
import app.tools.ToolType

/**
 * The answer of home's photo-access request for a one-photo tool (HomeScreenEntry's imagesLauncher, the picker
 * count 1 as ScreenNavEntry's same launcher): with any access now, the in-app picker opens for the pending tool;
 * the picked photo comes back through the entry's media-picker result. Written from that call: no file declares it.
 */
class MultiImagePickedHandler(
    private val context: Context,
    private val toolTypeState: MutableState<ToolType?>,
    private val presetIdState: MutableState<String?>,
    private val modelIdState: MutableState<String?>,
    private val entry: HomeScreenEntry,
    private val mivoViaViewModel: MivoViaTransformViewModel,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        val toolType = toolTypeState.value ?: return
        if (MediaAccess.currentLevel(context) != MediaAccessLevel.NONE) {
            entry.openMediaPicker(toolType, "home_screen", 1)
        }
    }
}
