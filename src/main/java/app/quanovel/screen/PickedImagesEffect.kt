package app.quanovel.screen

import android.net.Uri
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.compose.lambda.ScreenEntry
import app.navigation.DestinationSpec.Companion.enhanceDialogRoute
import picker.PickerDirections.Companion.ALBUM_NAME as MEDIA_PICKER_ALBUM_NAME
import picker.PickerDirections.Companion.SELECTED_IMAGES as MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import app.navigation.args.NavControllerHolder
import app.startup3.SuspendTask
import com.google.android.gms.internal.ads.Sh_2
import kotlin.coroutines.Continuation
import navutil.Navigation

/** The media picker's photos on the export screen: the first opens the enhance dialog (from "share"); the result is then cleared. */
class PickedImagesEffect(
    selectedImages: State<Any?>,
    entry: NavBackStackEntry,
    holder: NavControllerHolder,
    screen: ScreenEntry,
    continuation: Continuation<*>?,
) : SuspendTask({
    val first = (selectedImages.value as List<*>?)?.firstOrNull()?.toString()
    if (first != null) {
        val albumName = entry.savedStateHandle.get<String>(MEDIA_PICKER_ALBUM_NAME)
        entry.savedStateHandle[MEDIA_PICKER_SELECTED_IMAGE_URI_LIST] = null
        Navigation.navigate((screen.directions as Sh_2).i!!, enhanceDialogRoute(Uri.parse(first), albumName, "share"))
    }
})
