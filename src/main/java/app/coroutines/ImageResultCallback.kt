/*
 * Handles an image-pipeline result by deciding whether the given URI is applied directly or
 * whether the current tool chain must run again. In mode 0, an empty chain, or one whose active
 * tools are all neutral, applies the URI and clears the pending edit. Otherwise the tool settings
 * are saved, the URI is cached under a snapshot key, and the active tools are re-applied. Any
 * other mode applies the URI at once, and both bitmaps go unused.
 */
package app.coroutines

import android.graphics.Bitmap
import android.net.Uri
import app.cache.EditCache

class ImageResultCallback(
    private val viewModel: EnhanceViewModel,
    private val imageUri: Uri,
    private val mode: Int
) : Function2<Bitmap?, Bitmap?, Unit> {
    override fun invoke(
        img: Bitmap?,
        overlay: Bitmap?
    ) {
        when  {
            mode == 0 -> {
                val model = viewModel
                val state = model.toolState

                val isChainEmpty = state.tools.isEmpty()

                if (isChainEmpty) {
                    model.applyResult(imageUri)
                    model.pendingEdit.update(null)
                    return
                }

                // A tool counts only when it is active and isNeutral() is false. For example, a
                // chain whose single tool is active but neutral takes the plain apply below.
                val hasRealEdits = state.tools.any { (tool, active) ->
                    active && !tool.isNeutral()
                }

                if (!hasRealEdits) {
                    model.applyResult(imageUri)
                    model.pendingEdit.update(null)
                    return
                }

                // Remember the current tool settings and cache the image under them
                state.savedTools = state.tools.toMap()
                val snapshot = state.snapshot()
                // The snapshot is taken after savedTools is replaced, so the cache key reflects
                // the settings about to be re-applied.
                model.editCache.entries[EditCache.keyOf(snapshot)] = imageUri

                val activeToolsToSave = model.activeTools()
                model.applyTools(true, *activeToolsToSave)
            }

            else -> {
                viewModel.applyResult(imageUri)
                viewModel.pendingEdit.update(null)
            }
        }
    }
}
