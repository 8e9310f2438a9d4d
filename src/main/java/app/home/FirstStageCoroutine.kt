/*
 * Suspends while collecting viewModel.transformEvents until the flow ends or the coroutine is
 * cancelled, handing each value to a DispatchingCollector built from 2, config and state.
 */
package app.home

import W.X_2
import app.mivovia.flow.MivoViaTransformViewModel
import ai.avatars.screen.DispatchingCollector
import kotlinx.coroutines.CoroutineScope

public class FirstStageCoroutine(val viewModel: MivoViaTransformViewModel,
        val config: HomeScreenEntry, val state: X_2<Any?>) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        viewModel.transformEvents.collect(DispatchingCollector(2, config, state))
    }
}
