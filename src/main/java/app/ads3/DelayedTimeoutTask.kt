/*
 * After sixty seconds, cancels the view model's jobs, reports the ad error, then cancels the
 * caller's scope.
 */
package app.ads3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class DelayedTimeoutTask(
    private val viewModel: EnhanceViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        delay(60000)
        viewModel.cancelJobs()
        viewModel.handleEnhanceAdError()
        scope.cancel()
    }
}
