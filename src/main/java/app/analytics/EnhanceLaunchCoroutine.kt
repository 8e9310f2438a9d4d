/*
 * Collects the gallery view model's selectionConfirmed flow with a kind 0 ActionReducer, so each
 * emitted true calls AdLauncher.finishSelection with this picker config, result, navigation object
 * and state.
 */
package app.analytics

import androidx.compose.runtime.MutableState
import app.gallery.GalleryViewModel
import app.picker.PickerConfig
import app.picker.PickerResult
import kotlinx.coroutines.CoroutineScope
import o3.C_2

// Finishes the selection whenever the gallery reports a confirmed selection.
class EnhanceLaunchCoroutine(
    val viewModel: GalleryViewModel,
    val config: PickerConfig,
    val result: PickerResult,
    val navController: C_2,
    val state: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = this.viewModel
        val collector = ActionReducer(config, result, viewModel, navController, state, 0)
        viewModel.selectionConfirmed.collect(collector)
    }
}
