/*
 * Passes each transform result to handleImageResult; a newer result cancels unfinished handling.
 */
package app.bitmaps

import kotlinx.coroutines.flow.collectLatest

internal suspend fun EnhanceViewModel.collectImageState() {
    enhanceRepository.transformResults.collectLatest { imageResult ->
        handleImageResult(imageResult)
    }
}
