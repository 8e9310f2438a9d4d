/*
 * Reads the given Compose State once. If its value is true, it calls controller.perform() and then
 * starts a RetryGeneration on the view model with false; a false or null value does nothing, and a
 * non-Boolean value fails the cast.
 */
package app.home

import androidx.compose.runtime.State
import app.activity.OnEnabledAction
import app.mivovia.flow.MivoViaTransformViewModel
import app.mivovia.flow.RetryGeneration
import kotlinx.coroutines.CoroutineScope

public class StateWatchCoroutine(val stateFlow: State<*>,
        val controller: OnEnabledAction, val viewModel: MivoViaTransformViewModel) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        if ((stateFlow.value as Boolean?) == true) {
            controller.perform()

            viewModel.startGeneration(RetryGeneration(viewModel, null), false)
        }
    }
}
