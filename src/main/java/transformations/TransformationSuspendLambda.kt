package transformations

import kotlinx.coroutines.CoroutineScope
import results.TransformationResultsState

/** Work on the results' [repository] off the screen: [kind] 0 records that the result [transformationId] was opened. */
class TransformationSuspendLambda(
    private val repository: TransformationResultsState.Repository,
    private val transformationId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) repository.markOpened(transformationId)
    }
}
