/*
 * Starts a prompt transformation; without premium it first sends true on the unbuffered
 * startChannel and suspends until a collector takes it.
 */
package app.zalrito

import kotlinx.coroutines.CoroutineScope

internal class ZalriToPromptTransform(
    private val viewModel: ZalriToViewModel,
    private val prompt: String,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (!viewModel.premiumHandler.isPremium()) {
            viewModel.startChannel.send(true)
        }

        viewModel.transformationRepository.startTransformation(prompt)
    }
}
