package jobs

import android.graphics.Bitmap
import app.ui.editor.EditorViewModel
import app.ui.editor.GridLayoutResult

/**
 * A suspend task over a bitmap by [kind], launched in the view model's scope: kind 7 erases the painted [mask] from
 * the object-removal editor's image with the inpainter (app/ui/gallery/DispatchingLambda kind 13, tool 0).
 */
class BitmapTask(
    private val viewModel: Any,
    private val mask: Bitmap,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> (viewModel as EditorViewModel).applyMask(mask, GridLayoutResult.Erase)
        }
    }
}
