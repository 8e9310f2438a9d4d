package picker

import androidx.navigation.NavController
import app.navigation2.ScreenDestination

/** The app's media picker, opened over a screen on [controller]; its results come back to that screen's entry. */
class PickerDirections(val controller: NavController) {
    fun open(maxCount: Int, analyticsFeature: String, analyticsLocation: String) =
        controller.navigate(ScreenDestination(0).mediaPickerRoute(maxCount, analyticsFeature, analyticsLocation))

    companion object {
        const val SELECTED_IMAGES = "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST"
        const val ALBUM_NAME = "ArgumentsFromMediaPicker_ALBUM_NAME"
        const val REQUEST_ID = "ArgumentsFromMediaPicker_REQUEST_ID"
    }
}
