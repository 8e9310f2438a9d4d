package app.picker.single

import android.content.Context
import androidx.compose.runtime.MutableState
import app.home.HomeScreenEntry
import app.media.access.MediaAccess
import app.media.level.MediaAccessLevel
import app.tools.ToolType

/**
 * The answer of home's photo-access request for the two-photo avatars model ("DREAMO_SINGLE", HomeScreenEntry's
 * singleImageLauncher, the picker count 2 as ScreenNavEntry's same launcher): with any access now, the in-app
 * picker opens for the AI avatars. Written from that call: no file declares it.
 */
class SingleImagePickedHandler(
    private val context: Context,
    private val entry: HomeScreenEntry,
    private val presetIdState: MutableState<String?>,
    private val modelIdState: MutableState<String?>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (MediaAccess.currentLevel(context) != MediaAccessLevel.NONE) {
            entry.openMediaPicker(ToolType.AI_AVATARS, "home_screen", 2)
        }
    }
}
