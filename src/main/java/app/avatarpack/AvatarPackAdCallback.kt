package app.avatarpack

import app.preview.ImagePreviewViewModel

/**
 * The end of the preview's after-save interstitial (EntryComposableProvider.showAfterSaveInterstitial): kind 0 the ad
 * was closed, 1 it could not show; either way the step that waited for it runs on.
 */
class AvatarPackAdCallback(
    private val viewModel: ImagePreviewViewModel,
    private val onContinue: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onContinue()
}
