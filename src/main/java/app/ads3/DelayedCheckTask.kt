/*
 * Waits five seconds, then either asks for the loaded interstitial to be shown or starts
 * collecting the interstitial provider's flow, and finally cancels the caller's scope.
 */
package app.ads3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import restore.ShowInterstitialEvent

class DelayedCheckTask(
    private val viewModel: EnhanceViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        delay(5000)
        if (viewModel.interstitialAdProvider.ad != null) {
            // trySend does not suspend, so the event is dropped if the channel refuses it.
            viewModel.eventChannel.trySend(ShowInterstitialEvent)
            viewModel.cancelJobs()
        } else {
            viewModel.delayJob = viewModel.viewModelScope.launch {
                LoadAdsLauncher(viewModel).run(this)
            }
        }
        scope.cancel()
    }
}
