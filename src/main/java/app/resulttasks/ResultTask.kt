package app.resulttasks

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.preview.ImagePreviewViewModel
import app.preview.loadImagePreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The result screens' tasks that app/camera/ActionRunner launches, chosen by [kind]:
 * 15, the image preview's share (ActionRunner kind 9): [first] the image's uri, [second] the
 * context, [third] the preview's view model. The image is saved into the device's photos as the
 * preview's share saves it (with the watermark for a user without premium), then that copy goes to
 * the system share sheet; a failed save shares nothing.
 * Kind 17 (ActionRunner kind 10, a saved result of several images) is written when its caller's
 * names are.
 */
class ResultTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            15 -> {
                val viewModel = third as ImagePreviewViewModel
                viewModel.shareRequestState.value = null
                loadImagePreview(false, viewModel, first as Uri, true, true)
                val saved = viewModel.shareRequestState.value ?: return
                viewModel.shareRequestState.value = null
                withContext(Dispatchers.Main) {
                    val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, saved)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    (second as Context).startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            else -> throw IllegalStateException("ResultTask kind $kind")
        }
    }
}
