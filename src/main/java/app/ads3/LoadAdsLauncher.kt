/*
 * Collects the interstitial provider's flow via collectLatest, so a new value cancels the handler
 * still running for the last one.
 */
package app.ads3

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

class LoadAdsLauncher(
    private val viewModel: EnhanceViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        val flow = viewModel.interstitialAdProvider.flow
        val ai2 = MivoViaViewModel(viewModel, scope, null)
        flow.collectLatest(ai2)
    }
}
