/*
 * Runs the trimmer's suspending jobs, chosen by kind, with source as the object each job works on
 * and the two positions as the selected range in milliseconds. Kind 0 trims the video on the
 * trimmer's dispatcher, navigates to upscaling and then clears isTrimming. Kind 1 splits a fling
 * between nested-scroll pre-fling, the scroll state's own fling and post-fling. Kind 2 hands a
 * TrimRequest to the processor, and any other kind keeps playback inside the range until
 * cancelled. The secondary constructors fix kind to 3 for the playback loop and to 1 for the
 * fling.
 */
package app.ui.compose

import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import app.density.Distance
import app.dispatch.MutableState
import app.flow.CoroutineDispatcher
import app.gesture.ScrollState
import app.image2.TrimVideoCoroutine
import globals.AppGlobals as AppLog
import app.upscale.TrimRequest
import app.upscale.VideoProcessor
import ri.DataConverter
import td.MivoViaDirections
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Suspend work for the video trimmer, selected by kind.
 */
class VideoTrimmerSuspendLambda(
    @JvmField val source: Any?,
    @JvmField var startPositionMs: Long,
    @JvmField var endPositionMs: Long,
    @JvmField val kind: Int,
) {
    constructor(startPositionMs: Long, endPositionMs: Long, player: MutableState<*>) :
        this(player, startPositionMs, endPositionMs, 3)

    constructor(scrollState: ScrollState) : this(scrollState, 0L, 0L, 1)

    /**
     * The argument is read only by kind 1.
     */
    suspend operator fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = source as VideoUpscaleTrimmerViewModel
            val state = viewModel.state
            try {
                val videoTrimmer = viewModel.videoTrimmer
                val inputUri = viewModel.videoUri
                val startMs = startPositionMs
                val endMs = endPositionMs
                val trimmedUri = withContext(videoTrimmer.dispatcher as CoroutineDispatcher) {
                    TrimVideoCoroutine(inputUri, videoTrimmer, startMs, endMs).trimVideo()
                }
                // The duration passed along is end minus start, so a 5000 to 20000 ms selection
                // gives 15000.
                viewModel.videoUpscaleDirections.navigateToUpscale(trimmedUri, endPositionMs - startPositionMs)
            } catch (exception: Exception) {
                // Any Exception from trimming or navigation is logged and not rethrown, so
                // navigation does not happen on failure.
                AppLog.log()
            } finally {
                // The trimming flag is cleared whatever the outcome
                var current: VideoTrimmerState
                // compareAndSet fails if another writer replaced the state between the read and
                // the set, so the loop re-reads and copies again, changing only isTrimming.
                do {
                    current = state.value
                } while (!state.compareAndSet(current, (current as VideoTrimmerState).copy(isTrimming = false)))
            }
            Unit
        }

        1 -> {
            val scrollState = source as ScrollState
            val scrollDelta = (argument as Distance).value
            val alignedDistance = scrollState.nestedScrollDispatcher.dispatchPreFling(scrollDelta).value
            val afterAlignment = Distance.minus(scrollDelta, alignedDistance)
            val firstHiddenPixels = scrollState.doFlingAnimation(afterAlignment).value
            val firstVisibleLimit = firstHiddenPixels
            val afterVisibleStart = Distance.minus(afterAlignment, firstVisibleLimit)
            val lastVisibleLimit =
                scrollState.nestedScrollDispatcher.dispatchPostFling(afterVisibleStart, firstVisibleLimit).value
            // The result is the fling amount minus (fling value minus post-fling value). For
            // example, with 1000 in, pre-fling 200, fling 300 and post-fling 100, the steps give
            // 800, then 500, and the result is 1000 − (300 − 100) = 800.
            Distance(Distance.minus(scrollDelta, Distance.minus(firstVisibleLimit, lastVisibleLimit)))
        }

        2 -> {
            val videoTrimmer = source as MivoViaDirections
            val processor = videoTrimmer.processor as VideoProcessor

            val startMs = startPositionMs
            val endMs = endPositionMs
            // TrimRequest receives the end position first and the start second.
            DataConverter.convert(processor.target, false, true, TrimRequest(endMs, startMs))
            Unit
        }

        else -> {
            val player = source as MutableState<*>

            // Seek to startPositionMs whenever playback reaches endPositionMs, checking every 100 ms
            while (true) {
                // The loop never ends by itself and stops only when the coroutine is cancelled at
                // delay. Because of the polling interval, playback can run up to about 100 ms past
                // the end before the seek happens.
                val currentPosition = (player.value as ExoPlayer).currentPosition
                if (currentPosition >= endPositionMs) {
                    val exoPlayer = player.value as ExoPlayer
                    exoPlayer.seekTo(startPositionMs)
                }
                delay(100L)
            }
        }
    }
}
