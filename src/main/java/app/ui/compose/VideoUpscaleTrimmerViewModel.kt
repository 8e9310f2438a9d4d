/*
 * Holds the trimmer screen's state and reads its navigation arguments, then sets an initial
 * selection during construction. state is the mutable flow that this class and
 * VideoTrimmerSuspendLambda update through compare-and-set loops, and stateFlow wraps it for
 * reading. videoUri and originalDurationMs are required, so construction throws
 * IllegalArgumentException if either argument is missing. After setting the selection, init
 * launches SuspendBlock 0 on viewModelScope.
 */
package app.ui.compose

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.CoroutineLauncher
import androidx.lifecycle.SavedStateHandle as SavedStateHandleProvider
import app.photo.coroutines.FlowFactory
import app.photo.coroutines.LifecycleStateFlow
import app.photo.coroutines.PremiumStateFlow
import navgraph.upscale.VideoUpscaleDirections as TaggedHolder
import app.work.ArgumentsHelper
import app.work.requireInt
import app.work.requireUri
import navgraph.upscale.VideoTrimmer as MivoViaDirections

/**
 * ViewModel for video upscale trimmer screen with 30-second limit
 */
class VideoUpscaleTrimmerViewModel(
    @JvmField val context: Context,
    argumentsViewModel: SavedStateHandleProvider,
    videoUpscaleDirections: TaggedHolder,
    videoTrimmer: MivoViaDirections,
) : ViewModel() {
    /**
     * The initial empty range is replaced by initializeTrimmer before construction finishes.
     */
    @JvmField
    val state: LifecycleStateFlow<VideoTrimmerState> = FlowFactory.create(
        VideoTrimmerState(
            startPositionMs = 0L,
            endPositionMs = 0L,
            selectedDurationMs = 0L,
            isValidSelection = true,
            frames = emptyList(),
            isLoadingFrames = false,
            isTrimming = false,
            showDurationErrorDialog = false,
        ),
    )

    /**
     * stateFlow wraps the same state instance, so readers see every compare-and-set update.
     */
    @JvmField
    val stateFlow: PremiumStateFlow<VideoTrimmerState> = PremiumStateFlow(state)

    @JvmField
    val videoUri: Uri = ArgumentsHelper.requireUri(argumentsViewModel, "videoUri")
        ?: throw IllegalArgumentException("VideoUpscaleTrimmerArgumentsViewModel videoUri should not be null")

    @JvmField
    val originalDurationMs: Long = ArgumentsHelper.requireInt(argumentsViewModel, "originalDurationSeconds")?.times(1000L)
        ?: throw IllegalArgumentException("VideoUpscaleTrimmerArgumentsViewModel originalDurationSeconds should not be null")

    @JvmField
    val videoUpscaleDirections: TaggedHolder = videoUpscaleDirections

    @JvmField
    val videoTrimmer: MivoViaDirections = videoTrimmer

    private fun initializeTrimmer() {
        // Initialize with full video or up to limit if video is longer than 30 seconds
        val endMs = Math.min(
            originalDurationMs,
            30000L, // 30 seconds
        )

        var current: VideoTrimmerState
        do {
            current = state.value
        } while (!state.compareAndSet(
                current,
                (current as VideoTrimmerState).copy(
                    startPositionMs = 0L,
                    endPositionMs = endMs,
                    selectedDurationMs = endMs,
                    isValidSelection = endMs <= 30000L,
                ),
            )
        )

        // The launch is tied to viewModelScope and starts after the state update.
        CoroutineLauncher.launch(
            viewModelScope,
            null,
            null,
            SuspendBlock(0, this, null),
            3,
        )
    }

    /**
     * init must stay after the property initializers, because they run in declaration order and
     * initializeTrimmer reads state and originalDurationMs.
     */
    init {
        initializeTrimmer()
    }
}
