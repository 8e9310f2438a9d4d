package transform

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs the premium transformation [transformationId] through [launcher]. */
class TransformationTask(
    private val launcher: TransformationLauncher,
    private val transformationId: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = launcher.launch(transformationId)
}
