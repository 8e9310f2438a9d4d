package state

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.ui.editor.EditorViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The object-removal editor's restore brush (app/ui/gallery/DispatchingLambda kind 13, tool 1): where the [mask] is
 * painted, the [original] image is drawn back over the [preview]; the result becomes the editor's image.
 */
class BlendTask(
    private val viewModel: EditorViewModel,
    private val mask: Bitmap,
    private val original: Bitmap?,
    private val preview: Bitmap,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val original = original ?: return
        val width = preview.width
        val height = preview.height
        val scaledMask = Bitmap.createScaledBitmap(mask, width, height, true)
        val layer = Bitmap.createScaledBitmap(original, width, height, true).copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
        Canvas(layer).drawBitmap(scaledMask, 0f, 0f, paint)
        val out = preview.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(out).drawBitmap(layer, 0f, 0f, null)
        viewModel.resultBitmap = out
        viewModel.mutableMaskFlow.value = out
    }
}
