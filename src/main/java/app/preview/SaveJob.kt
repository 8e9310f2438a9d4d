package app.preview

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * The image preview's save: puts [uri] (else the shown result) into the device's photos, with the
 * loader unless [showLoading] says the caller shows its own; the saved copy replaces the one saved
 * before when [replaceSaved]; [shareAfterSave] shares it once saved.
 */
class SaveJob(
    private val showLoading: Boolean,
    private val viewModel: ImagePreviewViewModel,
    private val uri: Uri?,
    private val replaceSaved: Boolean,
    private val shareAfterSave: Boolean,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.replaceSaved = replaceSaved
        viewModel.shareAfterSave = shareAfterSave
        loadImagePreview(showLoading, viewModel, uri ?: viewModel.resultUri.value, shareAfterSave, shareAfterSave)
    }
}
