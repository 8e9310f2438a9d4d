package app.dispatch

import app.boost.BoostViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Work a view model or repository runs: kind 21 (the boost info fills in what each tool costs);
 * kind 25, which app.avatars.jobs.AvatarSuspendWorker kind 4 runs on the saved content repository's
 * dispatcher once its DAO has saved a set of rows, with its result unused.
 */
class SuspendActionLambda(
    private val kind: Int,
    private val target: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The repository itself: nothing in that one call site reads or sets any of its values, so
            // the step has no work of its own here.
            25 -> target as savedcontent.SavedContentRepository
            else -> {
                val viewModel = target as BoostViewModel
                val items = BoostViewModel.buildInfoItems(viewModel)
                viewModel._state.update { it.copy(heroBoost = items) }
                viewModel.boostRepository.refreshBalance()
            }
        }
    }
}
