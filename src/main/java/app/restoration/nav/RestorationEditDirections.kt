package app.restoration.nav

import androidx.navigation.NavController

/** Back from an edit tool to the restoration preview, once its edited image is taken. */
class RestorationEditDirections(private val controller: NavController) {
    fun returnToPreview() {
        controller.currentBackStackEntry?.savedStateHandle?.remove<Any?>("ArgumentsFromEditTool_AFTER_IMAGE_URI")
    }
}
