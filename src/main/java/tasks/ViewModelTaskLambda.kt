// A view model's task that LambdaDispatcher kind 26 launches under this name with kind 27: the sharpen screen's
// hand-drawn mask, drawn into the view model's manual mask, then the output rendered.
package tasks

import android.graphics.Bitmap
import app.drawing.SharpenViewModel
import kotlin.coroutines.Continuation

internal class ViewModelTaskLambda(
    private val viewModel: SharpenViewModel,
    private val mask: Bitmap,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        viewModel.drawManualMask(mask)
    }
}
