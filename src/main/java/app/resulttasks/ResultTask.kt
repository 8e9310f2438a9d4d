package app.resulttasks

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.library.LibraryViewModel
import app.preview.ImagePreviewViewModel
import app.resultactions.OpenResult
import app.routing.FlowRouter
import app.preview.loadImagePreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import app.mescreen.toUriOrEmpty

/**
 * The result screens' tasks that app/camera/ActionRunner launches, chosen by [kind]:
 * 15, the image preview's share (ActionRunner kind 9): [first] the image's uri, [second] the
 * context, [third] the preview's view model. The image is saved into the device's photos as the
 * preview's share saves it (with the watermark for a user without premium), then that copy goes to
 * the system share sheet; a failed save shares nothing.
 * 17, the Me tab's saved result of several images (ActionRunner kind 10): [first] home's view model,
 * [second] the opened item, [third] home's screen. The generation's result files are read in their
 * order and the image preview opens as for a single saved image, with them as its pack_result_uris
 * (a JSON array of uris, as the preview's entry, EntryComposableProvider kind 2, reads it).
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
            else -> {
                val viewModel = first as LibraryViewModel
                val result = (second as OpenResult).item
                val router = third as FlowRouter
                // Each stored path as the Me tab maps its results (a file path or a uri).
                val uris = viewModel.contentSource.dao.resultPaths(result.id).filterNotNull().map { it.toUriOrEmpty().toString() }
                withContext(Dispatchers.Main) {
                    router.imageRoutes.openComparison(
                        result.originalUri, result.secondOriginalUri, result.themeId, result.presetThemeName, result.resultUri,
                        result.prompt, result.presetName, JSONArray(uris).toString(),
                    )
                }
            }
        }
    }
}
