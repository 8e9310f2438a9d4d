/*
 * Routes interstitial ad events to the handler's interstitial branch, kind 1.
 */
package app.ads3

class SecondResultFlowCollector(private val viewModel : EnhanceViewModel) {

    suspend fun collectInterstitialAd() {
        viewModel.interstitialAdProvider.getAdEventFlow().collect(EnhanceResultHandler(1, viewModel))
    }
}
