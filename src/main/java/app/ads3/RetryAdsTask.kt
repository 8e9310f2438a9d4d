/*
 * Decides the ad step of an enhance request. When retrying for a non-premium user, it shows a
 * rewarded ad that is already loaded or starts three parallel jobs. Otherwise it only sets the
 * interstitial loading flag.
 */
package app.ads3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import restore.ShowRewardedEvent

class RetryAdsTask(
    private val viewModel: EnhanceViewModel,
    private val retry: Boolean
) {
    suspend fun run() {
        if (viewModel.isFreeUser) {
            // Free users wait four seconds before any ad decision is made.
            delay(4000)
        }
        if (retry && !viewModel.premiumHandler.isPremium()) {
            viewModel.analytics.logEvent("ads_enhance_try")
            val ad = viewModel.rewardedAdProvider.ad
            if (ad != null) {
                viewModel.eventChannel.trySend(ShowRewardedEvent)
                viewModel.cancelJobs()
            } else {
                // The rewarded loader, a sixty-second timeout and a five-second interstitial check
                // run in parallel, and each job is stored on the view model.
                val loadJob = viewModel.viewModelScope.launch {
                    LoadBannerLauncher(viewModel).run(this)
                }
                viewModel.transformJob = loadJob
                val premiumJob = viewModel.viewModelScope.launch {
                    DelayedTimeoutTask(viewModel).run(this)
                }
                viewModel.premiumJob = premiumJob
                val errorJob = viewModel.viewModelScope.launch {
                    DelayedCheckTask(viewModel).run(this)
                }
                viewModel.errorJob = errorJob
            }
        } else {
            viewModel.isInterstitialAdLoading.value = true
        }
    }
}
