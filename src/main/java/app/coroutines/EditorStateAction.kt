package app.coroutines

public class EditorStateAction(
    private val viewModel: EnhancedImagesViewModel,
    private val caseIndex: Int,
) : () -> Any {
    /**
     * Case 0 returns a Boolean; every other case returns Unit.
     */
    override operator fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                // True when the tool states or the result image differ from the saved ones.
                val pair = viewModel.getSavedStateSnapshot()
                val bundle = viewModel.getComparisonState()
                // A missing snapshot or comparison state counts as unchanged.
                if (pair == null || bundle == null) {
                    false
                } else {
                    val statesUnchanged = viewModel.getToolsStateManager().states == pair
                    val imageUnchanged = bundle.imageUri == viewModel.getAfterImageUri()
                    !statesUnchanged || !imageUnchanged
                }
            }
            1 -> {
                viewModel.getComparisonTooltipPreferences().preference.update()
                Unit
            }
            2 -> {
                viewModel.getColorizeTryFreeTooltipPreferences().preference.update()
                Unit
            }
            3 -> {
                val dialogGuideIndex = viewModel.getDialogGuideIndex()
                dialogGuideIndex.n(null, true)
                Unit
            }
            else -> {
                // Restores the initial tool states and transforms the cached image for them.
                val issuedRate = viewModel.getToolsStateManager()
                val map = issuedRate.states
                // Clearing before putAll removes any state not present in the initial set.
                map.clear()
                map.putAll(issuedRate.initialStates)
                issuedRate.refresh()
                val cachedUri = viewModel.getToolImageCacheManager().getCachedUri(issuedRate.states)
                // Without a cached image for the restored states, only the states are reset and no
                // transform is launched.
                if (cachedUri != null) {
                    oq.b0_2.w(androidx.lifecycle.w0_2.h(viewModel), null, null, { UriTransformCoroutine(0, cachedUri, viewModel).run() }, 3)
                }
                Unit
            }
        }
    }
}
