package app.home

import W.X_2
import R.StateCollector
import app.ui.dialog.HomeDialogState
import app.mivovia.flow.MivoViaTransformViewModel
import kotlinx.coroutines.CoroutineScope

public class StageOneCoroutine(val viewModel: MivoViaTransformViewModel,
        val state: X_2<HomeDialogState?>) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or this coroutine is cancelled. Every value is handed
        // to StateCollector(state, 1).
        viewModel.usageFlow.collect(StateCollector(state, 1))
    }
}
