/*
 * Clears the stored ad error count whenever rewarded ad loading emits true.
 */
package app.ads3

class ErrorFlowCollector(private val viewModel : EnhanceViewModel) {

    suspend fun collectErrors() {
        viewModel.isRewardedAdLoading.collect(EnhanceResultHandler(2, viewModel))
    }
}
