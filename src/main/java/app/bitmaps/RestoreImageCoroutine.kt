/*
 * Transforms the image cached for the current tools state, or does nothing.
 */
package app.bitmaps

internal suspend fun EnhanceViewModel.restoreImage() {
    transform(
        toolImageCache.getCachedUri(toolsStateManager.state)
            ?: return,
    )
}
