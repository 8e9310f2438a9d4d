package app.home

import W.X_2
import R.StateCollector
import app.mivovia.flow.MivoViaTransformViewModel
import kotlinx.coroutines.CoroutineScope

public class StageTwoCoroutine(val viewModel: MivoViaTransformViewModel,
        val state: X_2<Boolean>) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or this coroutine is cancelled. Every value is handed
        // to StateCollector(state, 2).
        viewModel.premiumFlow.collect(StateCollector(state, 2))
    }
}
