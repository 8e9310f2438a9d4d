/*
 * Runs after a transform to store its output URI in the tool image cache, keyed by the tools
 * state, and then posts transformCompleted; the before and after bitmaps are ignored. With key 0,
 * the first enabled tool that is not selectable instead makes it cache under the converted state,
 * call applyTools with the selected tools and return without posting, so another transform round
 * follows.
 */
package app.bitmaps

import android.graphics.Bitmap
import android.net.Uri

class SaveStateCallback(
    private val viewModel: EnhanceViewModel,
    private val imageUri: Uri,
    private val key: Int
) : (Bitmap?, Bitmap?) -> Unit {

    override fun invoke(before: Bitmap?, after: Bitmap?) {
        when (key) {
            0 -> {
                val toolsState = viewModel.toolsStateManager.state
                if (toolsState.isNotEmpty()) {
                    for ((tool, enabled) in toolsState) {
                        // An enabled tool that is not selectable needs another pass with the selected tools
                        if (enabled && !tool.isSelectableOption) {
                            // Copies the current state into toolsState before toState derives the
                            // map used as the cache key.
                            viewModel.toolsStateManager.toolsState = viewModel.toolsStateManager.state.toMap()
                            val currentStateMap = viewModel.toolsStateManager.toState()
                            viewModel.toolImageCache.cacheToolImage(currentStateMap, imageUri)
                            viewModel.applyTools(true, *viewModel.getSelectedTools())
                            return
                        }
                    }
                }
                viewModel.toolImageCache.cacheToolImage(viewModel.toolsStateManager.state, imageUri)
                viewModel.transformCompleted.post(null)
            }
            else -> {
                viewModel.toolImageCache.cacheToolImage(viewModel.toolsStateManager.state, imageUri)
                viewModel.transformCompleted.post(null)
            }
        }
    }
}
