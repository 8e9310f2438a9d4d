package mediapicker

import androidx.navigation.NavController

/** Clears the media picker's picked images (ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST) in the current entry's saved state once the screen handled it. */
class MediaPickerResultHandler(private val controller: NavController) {
    fun consume() {
        controller.currentBackStackEntry?.savedStateHandle?.set<Any?>("ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST", null)
    }
}
