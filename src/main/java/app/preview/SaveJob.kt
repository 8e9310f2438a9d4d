package app.preview

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * The image preview's save (the view model's save launches it): the loader (ImagePreviewLoadCoroutine) with the
 * values it holds, in the loader's order: the loader shown unless [showLoading], [uri] (null: the selected
 * generation's result), [isFromShare] (a saved copy counts in selectedIndexState; the first commit's one call passes
 * true), [isPhotoEditorShare] (the copy is then shared).
 */
class SaveJob(
    private val showLoading: Boolean,
    private val viewModel: ImagePreviewViewModel,
    private val uri: Uri?,
    private val isFromShare: Boolean,
    private val isPhotoEditorShare: Boolean,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadImagePreview(showLoading, viewModel, uri, isFromShare, isPhotoEditorShare)
    }
}
