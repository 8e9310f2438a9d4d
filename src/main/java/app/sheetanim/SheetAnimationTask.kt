// The modal bottom sheet's predictive-back progress task under the name app.camera.ActionRunner's kind 18 launches.
package app.sheetanim

import app.animation.AnimatableValue
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 2: animates the sheet's predictive-back [progress] back to 0 (a back press that only collapses the sheet). */
class SheetAnimationTask(
    private val progress: AnimatableValue,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) progress.animateTo(0f)
    }
}
