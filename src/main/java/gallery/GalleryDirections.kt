package gallery

import androidx.navigation.NavController

/** The pack camera's result on a screen's entry (the photo it took, "ArgumentsFromPackCamera_IMAGE_URI"). */
class GalleryDirections(private val controller: NavController) {
    /** Clears the camera's result (it is handled). */
    fun consumeCameraImage() {
        controller.currentBackStackEntry?.savedStateHandle?.remove<String>(CAMERA_IMAGE)
    }

    companion object {
        const val CAMERA_IMAGE = "ArgumentsFromPackCamera_IMAGE_URI"
    }
}
