package app.camera

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.enhance.EnhanceParams
import app.enhance.EnhanceTask
import app.mediapicker.MediaPickerViewModel
import com.bumptech.glide.c_2

/**
 * The media picker screen's entry: what its collectors call by name. [directions] are where a screen goes next
 * (the walkthrough's end, SwitchedFunction's kinds 7 and 19: a Directions).
 */
class DestinationContent(val directions: Any? = null) {
    companion object {
        /** Opens [item] through [navigator] (app.camera.ActionRunner kind 2). */
        @JvmStatic
        fun open(navigator: app.screens.ScreenNavigator, item: app.items.ResultItem, content: DestinationContent) =
            navigator.open(item, content)

        /**
         * Hands the picker's selection to the screen that asked for it ([results]: the request id from [arguments]
         * and the selected images' URIs, in selection order) and leaves the picker.
         */
        @JvmStatic
        fun saveMediaPickerResult(
            results: EnhanceTask,
            arguments: EnhanceParams,
            picker: MediaPickerViewModel,
            controller: NavController,
            @Suppress("UNUSED_PARAMETER") shown: State<Boolean>,
        ) {
            c_2.b0(results, "ArgumentsFromMediaPicker_REQUEST_ID", arguments.raw("requestId"))
            c_2.b0(
                results, "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST",
                ArrayList(picker.selectedItemsState.value.map { it.contentUri.toString() }),
            )
            controller.popBackStack()
        }
    }
}
