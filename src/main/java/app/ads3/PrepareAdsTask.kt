/*
 * Collects adStateFlow, passing each value to an EnhanceResultHandler created with 3.
 */
package app.ads3

class PrepareAdsTask(
    private val viewModel: EnhanceViewModel
) {
    suspend fun run() {
        viewModel.adStateFlow.collect(EnhanceResultHandler(3, viewModel))
    }
}
