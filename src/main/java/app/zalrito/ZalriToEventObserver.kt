/*
 * Passes each repository event to a new handler; collectLatest cancels a handler still running
 * once the next event arrives.
 */
package app.zalrito

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ZalriToEventObserver(
    private val viewModel: ZalriToViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.transformationRepository
            .events
            .collectLatest { event ->
                ZalriToEventHandler(viewModel).handle(event)
            }
}
