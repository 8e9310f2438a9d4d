package app.screeneffects

import app.aiimage.AiImageDirections
import app.aiimage.AiImageViewModel
import app.coroutines.EntryComposableProvider
import directions.RestorationNavigator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The AI image result's screen-long job (EntryComposableProvider kind 1, [kind] 25): each failed making of the image
 * opens the retry dialog through the entry's directions; its Try again comes back as the entry's CLICKED_RETRY
 * result, which ArgumentEffect kind 8 answers by making the image again.
 */
class ScreenJob(
    private val viewModel: AiImageViewModel,
    private val entry: EntryComposableProvider,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.hasError.collect { failed ->
            if (failed) {
                (entry.directions as AiImageDirections).navigator.navigate(RestorationNavigator.retryRoute(null, null, null, false))
            }
        }
    }
}
