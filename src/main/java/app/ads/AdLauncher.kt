package app.ads

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.gallery.GalleryViewModel
import app.picker.PickerConfig
import app.picker.PickerResult

/** Ends the photo gallery (IntentHandler kind 0's Done). */
object AdLauncher {
    /** Hands the selection to the screen below under [result]'s key, then closes the gallery. */
    @JvmStatic
    fun finishSelection(
        config: PickerConfig,
        result: PickerResult,
        viewModel: GalleryViewModel,
        navController: NavController,
        dialogState: MutableState<Any?>,
    ) {
        navController.previousBackStackEntry?.savedStateHandle?.set(result.key, viewModel.selectedImages.value)
        navController.popBackStack()
    }
}
