package navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.mediapicker.MediaPickerViewModel
import app.navigation.screens.ScreenNavEntry
import media.MediaItem
import nextstep.NextStepArgs
import nextstep.NextStepHandler

/** Where the media picker goes on NavigateNext (EditIntentHandler kind 0). */
object PickerNavigator {
    /** Hands the picked photos ([selection]), the album of the last pick and the request id back and leaves the picker. */
    @Suppress("UNCHECKED_CAST")
    fun navigateNext(
        args: NextStepArgs,
        handler: NextStepHandler,
        viewModel: MediaPickerViewModel,
        navController: NavController,
        selection: MutableState<*>,
    ) = ScreenNavEntry.setMediaPickerArguments(handler, args, viewModel, navController, selection as State<List<MediaItem>>)
}
