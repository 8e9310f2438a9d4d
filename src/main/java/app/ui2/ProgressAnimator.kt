/*
 * Drives a loader's progress animation from a LoaderState: it resumes a running load at the
 * fraction already elapsed, animates linearly to full, and reports a new state through onUpdate
 * when a looping cycle ends or a forced finish completes.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlin.math.max
import kotlin.math.min

class ProgressAnimator(
    private val state: LoaderState,
    private val controller: Animatable<Float, AnimationVector1D>,
    private val looping: Boolean,
    private val onUpdate: (LoaderState) -> Unit
) {
    private var remainingMillis = 0L

    suspend fun run() {
        val startTime = state.startTime
        val totalDuration = state.totalDuration
        // Only a LOADING state with no animation running starts a new run; FORCE_COMPLETING gets a
        // quick 300 ms finish and is reported as COMPLETED, and any other case just returns.
        if (state.status != LoaderStatus.LOADING || controller.isRunning) {
            if (state.status == LoaderStatus.FORCE_COMPLETING) {
                controller.animateTo(
                    1f,
                    tween(durationMillis = 300, easing = LinearEasing)
                )
                onUpdate(LoaderState(LoaderStatus.COMPLETED, startTime, totalDuration))
            }
            return
        }
        val elapsed = System.currentTimeMillis() - startTime
        // When looping, resume within the current cycle; otherwise clamp to the full duration.
        val progressMillis = if (looping) elapsed % totalDuration else min(elapsed, totalDuration.toLong())
        // For example, with totalDuration 4000 and 5000 ms elapsed, looping gives 1000, progress
        // 0.25 and 3000 ms remaining; not looping gives progress 1 and 0 ms remaining.
        val progress = progressMillis.toFloat() / totalDuration
        remainingMillis = max(totalDuration - progressMillis, 0L)
        controller.snapTo(progress)
        controller.animateTo(
            1f,
            tween(durationMillis = remainingMillis.toInt(), easing = LinearEasing)
        )
        if (looping) {
            // A fresh start time makes the next run begin the cycle from zero.
            onUpdate(LoaderState(LoaderStatus.LOADING, System.currentTimeMillis(), totalDuration))
        }
    }
}
