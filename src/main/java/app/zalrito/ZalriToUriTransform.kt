/*
 * Starts restyling the image Uri; for a user without premium, the send on startChannel waits for a
 * receiver before the repository is called.
 */
package app.zalrito

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

internal class ZalriToUriTransform(
    private val viewModel: ZalriToViewModel,
    private val imageUri: Uri,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (!viewModel.premiumHandler.isPremium()) {
            viewModel.startChannel.send(true)
        }

        viewModel.transformationRepository.startUriTransformation(imageUri)
    }
}
