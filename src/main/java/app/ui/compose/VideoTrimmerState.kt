/*
 * Immutable snapshot of the trimmer screen, replaced whole through copy inside compare-and-set
 * loops.
 */
package app.ui.compose

data class VideoTrimmerState(
    val startPositionMs: Long,
    val endPositionMs: Long,
    val selectedDurationMs: Long,
    val isValidSelection: Boolean,
    val playerPositionMs: Long = 0L,
    val frames: List<Any?>,
    val isLoadingFrames: Boolean,
    val isTrimming: Boolean,
    val showDurationErrorDialog: Boolean
)
