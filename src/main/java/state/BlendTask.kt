package state

import android.graphics.Bitmap
import app.ui.editor.EditorViewModel
import app.ui.editor.GridLayoutResult
import kotlinx.coroutines.CoroutineScope

/**
 * The object-removal editor's restore brush (app/ui/gallery/DispatchingLambda kind 13, tool 1): where the [mask] is
 * painted, the original image is drawn back over the preview, through the editor's own restore
 * (EditorViewModel.applyMask: the [original] and [preview] the caller hands are the view model's own images).
 */
class BlendTask(
    private val viewModel: EditorViewModel,
    private val mask: Bitmap,
    @Suppress("UNUSED_PARAMETER") original: Bitmap?,
    @Suppress("UNUSED_PARAMETER") preview: Bitmap,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyMask(mask, GridLayoutResult.Restore)
}
