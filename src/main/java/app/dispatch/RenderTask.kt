package app.dispatch

import android.net.Uri
import app.background.tasks.SmoothPreviewViewModel
import app.beforeafter.BlurViewModel
import app.drawing.SharpenViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A tool's render for its Apply, which MediaStoreQuery runs on the view model's dispatcher: [kind] 1 sharpen's, 2
 * smooth's, 4 blur's. The picture the tool shows (its output at the preview's resolution) is written by the
 * permanent saver; the answer is the file's uri. With no picture rendered it throws (the save reports ErrorEvent).
 */
class RenderTask(
    private val kind: Int,
    private val viewModel: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val (image, saver) = when (kind) {
            1 -> (viewModel as SharpenViewModel).let { it.resultState.value to it.permanentFileSaver }
            2 -> (viewModel as SmoothPreviewViewModel).let { it.finalPreview.value to it.permanentFileSaver }
            else -> (viewModel as BlurViewModel).let { it.previewBitmap.value to it.permanentFileSaver }
        }
        return Uri.fromFile(saver.save(checkNotNull(image) { "no picture rendered" }))
    }
}
