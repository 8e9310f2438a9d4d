package app.quanovel.screen

import android.net.Uri
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.compose.lambda.ScreenEntry
import app.navigation.args.NavControllerHolder
import app.startup3.SuspendTask
import kotlin.coroutines.Continuation
import ui.RestorationDirections

/** The media picker's photos on the export screen: the first opens the enhance dialog; the result is then cleared. */
class PickedImagesEffect(
    selectedImages: State<Any?>,
    entry: NavBackStackEntry,
    holder: NavControllerHolder,
    screen: ScreenEntry,
    continuation: Continuation<*>?,
) : SuspendTask({
    val first = (selectedImages.value as List<*>?)?.firstOrNull()?.toString()
    if (first != null) {
        entry.savedStateHandle[MEDIA_PICKER_SELECTED_IMAGE_URI_LIST] = null
        (screen.directions as RestorationDirections).openEnhanceDialog(Uri.parse(first), null, "share_screen")
    }
})

private const val MEDIA_PICKER_SELECTED_IMAGE_URI_LIST = "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST"
