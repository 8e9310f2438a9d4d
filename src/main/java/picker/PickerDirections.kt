package picker

import androidx.navigation.NavController
import app.navigation2.ScreenDestination

/** The app's media picker, opened over a screen on [controller]; its results come back to that screen's entry. */
class PickerDirections(private val controller: NavController) {
    fun open(maxCount: Int, analyticsFeature: String, analyticsLocation: String) =
        controller.navigate(ScreenDestination(0).mediaPickerRoute(maxCount, analyticsFeature, analyticsLocation))

    /** Clears the picker's results on the current entry (they are handled). */
    fun consume() {
        val handle = controller.currentBackStackEntry?.savedStateHandle ?: return
        for (key in RESULT_KEYS) handle.remove<Any?>(key)
    }

    companion object {
        const val SELECTED_IMAGES = "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST"
        const val ALBUM_NAME = "ArgumentsFromMediaPicker_ALBUM_NAME"
        const val REQUEST_ID = "ArgumentsFromMediaPicker_REQUEST_ID"
        private val RESULT_KEYS = listOf(SELECTED_IMAGES, ALBUM_NAME, REQUEST_ID)
    }
}
