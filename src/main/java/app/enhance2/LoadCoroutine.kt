/*
 * Runs as a coroutine body that collects the enhance presenter's event flow. Each event goes to an
 * ActionReducer built from the action view model, presenter, context, tracker and a shared Boolean
 * state.
 */
package app.enhance2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.analytics.ActionReducer
import app.actions.model.ActionViewModel
import app.ads3.EnhanceViewModel
import app.analytics.AnalyticsTracker
import coroutines.CoroutineScope

internal class LoadCoroutine(
    private val viewModel: ActionViewModel,
    private val source: AnalyticsTracker,
    private val state: MutableState<Boolean>,
    private val context: Context,
    private val presenter: EnhanceViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Collecting suspends until the flow ends or the coroutine is cancelled, so invoke keeps
        // running while events arrive. The receiving scope is not used.
        presenter.eventFlow.collect(
            ActionReducer(
                viewModel,
                presenter,
                context,
                source,
                state
            )
        )
    }
}
