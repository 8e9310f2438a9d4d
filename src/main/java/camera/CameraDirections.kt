package camera

import androidx.navigation.NavController

/** The pack camera opened over a screen; a photo it took comes back to the screen's entry. */
class CameraDirections(private val controller: NavController) {
    /** A pending photo of the camera is dropped (the screen that asked for it goes; with the activity, the entries went first). */
    fun clear() {
        controller.currentBackStackEntry?.takeIf { it.lifecycle.currentState != androidx.lifecycle.Lifecycle.State.DESTROYED }
            ?.savedStateHandle?.remove<String>("ArgumentsFromPackCamera_IMAGE_URI")
    }
}
