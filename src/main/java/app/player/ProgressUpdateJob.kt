/*
 * Drives a progress animatable from a LoaderState: while loading it resumes at the elapsed
 * fraction and animates linearly to full, and when force-completing it finishes in 300 ms and
 * marks the state COMPLETED.
 */
package app.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun progressUpdateJob(
    state: LoaderState,
    progress: Animatable<Float, AnimationVector1D>,
    infiniteLoop: Boolean,
    setState: (LoaderState) -> Unit
) {
    // The isRunning check keeps a relaunch from restarting an animation that is already in
    // progress.
    if (state.status == LoaderStatus.LOADING && !progress.isRunning) {
        val elapsed = System.currentTimeMillis() - state.startTime
        val duration = elapsed.toLong()
        val total = state.totalDuration.toLong()
        // Example: with a total of 10000 and 25000 elapsed, looping gives 5000 (0.5 shown, 5000 ms
        // left), while non-looping gives 10000 (full, 0 ms left).
        val effectiveDuration =
            if (infiniteLoop) duration % total else minOf(duration, total)
        val normalizedValue = effectiveDuration.toFloat() / state.totalDuration
        val remaining = maxOf(total - effectiveDuration, 0L)
        progress.snapTo(normalizedValue)
        progress.animateTo(1f, tween(remaining.toInt(), easing = LinearEasing))
        if (infiniteLoop) {
            // Start the next cycle from now
            setState(LoaderState(LoaderStatus.LOADING, System.currentTimeMillis(), state.totalDuration))
        }
    } else if (state.status == LoaderStatus.FORCE_COMPLETING) {
        progress.animateTo(1f, tween(300, easing = LinearEasing))
        setState(state.withStatus(LoaderStatus.COMPLETED))
    }
}
