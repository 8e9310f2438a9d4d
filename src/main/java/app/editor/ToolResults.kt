package app.editor

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.navargs.NavControllerProvider
import app.toast.ToasterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import tap.photo.boost.restoration.R

/**
 * A tool's result for the screen below it (ArgumentsFromEditTool_BEFORE/AFTER_IMAGE_URI, as
 * EditToolArguments.storeImageUris stores them), then back to that screen.
 */
internal fun NavControllerProvider.handBackResult(controller: NavController, afterImageUri: Uri, beforeImageUri: Uri? = null) {
    putUriArgument("ArgumentsFromEditTool_BEFORE_IMAGE_URI", beforeImageUri)
    putUriArgument("ArgumentsFromEditTool_AFTER_IMAGE_URI", afterImageUri)
    controller.navigateUp()
}

/** The answer of [collectToolEvents]' mapping for an event that ends the tool with an error. */
internal val TOOL_FAILED: Uri = Uri.EMPTY

/**
 * Collects a tool's one-off [events] while its screen shows (on the main thread: the navigation
 * runs there). [resultOf] maps an event to the file the tool hands back (then to the screen below),
 * to [TOOL_FAILED] (the error is shown and the tool closes) or to null (nothing to do). Saving ends
 * with either.
 */
internal suspend fun <E> collectToolEvents(
    events: Flow<E>,
    navArguments: NavControllerProvider,
    controller: NavController,
    toasterViewModel: ToasterViewModel,
    isSaving: MutableState<Boolean>,
    resultOf: (E) -> Uri?,
) = withContext(Dispatchers.Main.immediate) {
    events.collect { event ->
        when (val uri = resultOf(event)) {
            null -> Unit
            TOOL_FAILED -> {
                isSaving.value = false
                toasterViewModel.showError(R.string.editor_tool_failed)
                controller.navigateUp()
            }
            else -> {
                isSaving.value = false
                navArguments.handBackResult(controller, uri)
            }
        }
    }
}
