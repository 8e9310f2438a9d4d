package app.dispatch

import app.boost.BoostViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Work a view model launches at start; kind 21: the boost info fills in what each tool costs. */
class SuspendActionLambda(
    private val kind: Int,
    private val viewModel: BoostViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items = BoostViewModel.buildInfoItems(viewModel)
        viewModel._state.update { it.copy(heroBoost = items) }
        viewModel.boostRepository.refreshBalance()
    }
}
