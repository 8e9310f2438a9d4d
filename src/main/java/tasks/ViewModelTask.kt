package tasks

import app.coroutine.MediaStoreQuery
import app.ui.editor.EditorViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A view model's suspend task by [kind], launched in its scope: kind 3 saves the object-removal editor's result
 * (app/ui/gallery/DispatchingLambda kind 13's submit), the first commit's MediaStoreQuery kind 3.
 */
class ViewModelTask(
    private val viewModel: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> MediaStoreQuery(viewModel as EditorViewModel, 3).invoke(scope)
        }
    }
}
