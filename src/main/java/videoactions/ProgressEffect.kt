package videoactions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import runtime.MutableIntValue
import videoresult.VideoResultViewModel

/** The video result's save progress ([kind] 1), followed into the screen's [progress]. */
class ProgressEffect(
    private val viewModel: VideoResultViewModel,
    private val progress: MutableIntValue,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.progress.collect { progress.setInt(it) }
    }
}
