package app.camera

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.enhance.EnhanceParams
import app.enhance.EnhanceTask
import app.mediapicker.MediaPickerViewModel

/** The media picker screen's entry: what its collectors call by name. */
class DestinationContent {
    companion object {
        /**
         * Hands the picker's confirmed result to the screen that asked for it. The picker's entry,
         * which builds [task] and [params], is not in the build yet, so nothing reaches this.
         */
        @JvmStatic
        fun saveMediaPickerResult(
            task: EnhanceTask,
            params: EnhanceParams,
            picker: MediaPickerViewModel,
            controller: NavController,
            enhancing: State<Boolean>,
        ) {
            throw IllegalStateException("The media picker's entry is not in the build")
        }
    }
}
