package freetransform

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import transform.TransformationLauncher

/** Runs the free transformation [transformationId] through the free editor's [launcher]. */
class FreeTransformationTask(
    private val launcher: TransformationLauncher,
    private val transformationId: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = launcher.launch(transformationId)
}
