/*
 * Collects CropImageViewModel's resultFlow into a mode-0 ActionCollector, so each emitted UiState
 * reaches that collector. Invoking the job suspends until the flow completes or the coroutine is
 * cancelled.
 */
package app.actions

import androidx.compose.runtime.MutableState
import cropimage.CropImageViewModel
import app.navargs.EditToolArguments
import app.navigation.NavigationController
import app.toast.ToasterViewModel
import kotlinx.coroutines.CoroutineScope

internal class ActionCollectJob(
    private val viewModel: CropImageViewModel,
    private val arguments: EditToolArguments,
    private val navigator: NavigationController,
    private val toaster: ToasterViewModel,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resultFlow.collect(ActionCollector(arguments, navigator, toaster, loadingState, 0))
    }
}
