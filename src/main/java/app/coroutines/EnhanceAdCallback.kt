package app.coroutines

/**
 * The end of the result's enhance interstitial (EntryComposableProvider.showEnhanceInterstitial): kind 0 the ad was
 * closed, 1 it could not show; either way the step that waited for it runs on, as DialogHost's gate runs it.
 */
class EnhanceAdCallback(
    private val viewModel: EnhancedImagesViewModel,
    private val onContinue: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onContinue()
}
