package app.home

import W.X_2
import app.welratro.StateCollector
import app.mivovia.flow.MivoViaTransformViewModel
import kotlinx.coroutines.CoroutineScope

public class StageOneCoroutine(val viewModel: MivoViaTransformViewModel,
        val state: X_2) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or this coroutine is cancelled. Every value is handed
        // to StateCollector(1, state).
        viewModel.usageEvents.collect(StateCollector(1, state))
    }
}
