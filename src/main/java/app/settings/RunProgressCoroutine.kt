/*
 * Collects every event from eventSource into a ProgressEventCollector built from the given
 * animation state, suspending until the flow completes or the caller is cancelled.
 */
package app.settings

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.progress.ProgressEventCollector
import kotlinx.coroutines.flow.Flow

internal suspend fun runProgress(
    eventSource: Flow<Any?>,
    animatable: Animatable<Float, AnimationVector1D>,
    onComplete: (Int, Boolean) -> Unit,
    clockSource: MutableLongState,
    durationSource: MutableIntState,
    isAnimationRunning: MutableState<Boolean>
) {
    // Each call builds a fresh collector around the same shared state holders.
    eventSource.collect(
        ProgressEventCollector(animatable, onComplete, clockSource, durationSource, isAnimationRunning)
    )
}
