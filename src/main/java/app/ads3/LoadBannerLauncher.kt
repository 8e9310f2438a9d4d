/*
 * Collects the rewarded provider's flow with collectLatest, so each new value cancels
 * LoadBannerAction's still-running work for the previous one.
 */
package app.ads3

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

class LoadBannerLauncher(
    private val viewModel: EnhanceViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        val flow = viewModel.rewardedAdProvider.flow
        val loadBannerAction = LoadBannerAction(viewModel, scope, null)
        flow.collectLatest(loadBannerAction)
    }
}
