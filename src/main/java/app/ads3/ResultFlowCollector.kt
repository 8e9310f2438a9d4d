/*
 * Routes rewarded ad events to the handler's rewarded branch, kind 0.
 */
package app.ads3

class ResultFlowCollector(private val viewModel : EnhanceViewModel) {

    suspend fun collectRewardedAd() {
        viewModel.rewardedAdProvider.getAdEventFlow().collect(EnhanceResultHandler(0, viewModel))
    }
}
