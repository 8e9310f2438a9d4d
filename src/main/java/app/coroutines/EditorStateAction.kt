/*
 * A zero-argument callable whose case index picks an editor state query or update on the view
 * model. Case 0 returns a Boolean; every other case performs a side effect and returns Unit.
 */
package app.coroutines

public class EditorStateAction(
    private val viewModel: EnhancedImagesViewModel,
    private val caseIndex: Int,
) : () -> Any {
    override operator fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                // True when the tool states or the result image differ from the saved ones.
                val pair = viewModel.savedStateSnapshot
                val bundle = viewModel.comparisonState
                // With no saved snapshot or no comparison state, nothing counts as changed.
                if (pair == null || bundle == null) {
                    false
                } else {
                    // Compares the tool state map by equality against the snapshot, not by
                    // identity.
                    val statesUnchanged = viewModel.toolsStateManager.toolStates == pair
                    val imageUnchanged = bundle.afterImagePhotoUri == viewModel.getAfterImageUri()
                    !statesUnchanged || !imageUnchanged
                }
            }
            1 -> {
                viewModel.comparisonTooltipPreferences.markShown()
                Unit
            }
            2 -> {
                viewModel.colorizeTryFreeTooltipPreferences.markShown()
                Unit
            }
            3 -> {
                val dialogGuideIndex = viewModel.isInitiatingTransformation
                // Raises the view model's transformation-initiating flag.
                dialogGuideIndex.value = true
                Unit
            }
            else -> {
                // Restores the initial tool states and transforms the cached image for them.
                val issuedRate = viewModel.toolsStateManager
                val map = issuedRate.toolStates
                // The live map is cleared and refilled in place, so holders of the same map see
                // the restored states.
                map.clear()
                map.putAll(issuedRate.committedToolStates)
                issuedRate.refreshAvailability()
                val cachedUri = viewModel.toolImageCacheManager.getCachedImage(issuedRate.toolStates)
                // With no cached image for the restored states, they are restored without starting
                // any transform.
                if (cachedUri != null) {
                    oq.b0_2.w(androidx.lifecycle.w0_2.h(viewModel), null, null, { UriTransformCoroutine(0, cachedUri, viewModel).run() }, 3)
                }
                Unit
            }
        }
    }
}
