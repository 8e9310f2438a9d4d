package walkthrough

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Decides whether the start shows the walkthrough: until it has been finished once.
 * [factory] is what the activity's dependency holder hands in beside the storage.
 */
class ShowWalkthroughProvider(
    private val dispatcher: CoroutineDispatcher,
    private val factory: Any?,
    private val walkthroughStorage: WalkthroughPreferences,
) {
    suspend fun showWalkthrough(): Boolean = withContext(dispatcher) { shouldShowWalkthrough() }

    fun shouldShowWalkthrough(): Boolean = !walkthroughStorage.isWalkthroughShown
}
