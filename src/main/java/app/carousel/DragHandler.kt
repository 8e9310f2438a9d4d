/*
 * A pointer-drag callback for a selector with a left handle, a right handle and a playhead over a
 * track. Each event is consumed, divided by scale, added to dragPosition relative to
 * anchorPosition, clamped to the track and mapped to a timeline value in 0..fullRange, then
 * reported through onRangeChanged, onValueChange and onStateChange. When a handle step is slower
 * than swipeThreshold and not locked, a job in animationJob waits 300 ms. If the same handle is
 * still active, it sets minAnchor and maxAnchor to a 10000-wide window around that handle's bound
 * and plays a long-press haptic; a fast step cancels the job.
 */
package app.carousel

import app.coroutines.CoroutineScope
import app.coroutines.Job
import app.dispatch.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.errors.IllegalEnumException
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.input.PointerInputChange
import app.ranges.RangeUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DragHandler(
    private val swipeThreshold: Float, private val locked: Boolean, private val scope: CoroutineScope, private val padding: Float, private val trackLength: Float, private val fullRange: Long, private val startOffset: Float, private val dragState: MutableState<DragDirection>, private val dragOffset: MutableFloatState, private val animationJob: MutableState<Job?>, private val animationSpec: HapticFeedback, private val minBound: MutableState<Long>, private val maxBound: MutableState<Long>, private val minAnchor: MutableLongState, private val maxAnchor: MutableLongState, private val scale: MutableState<Float>, private val dragPosition: MutableFloatState, private val anchorPosition: MutableFloatState, private val maxWidth: MutableState<Float>, private val onRangeChanged: MutableState<(Long, Long) -> Unit>, private val onValueChange: MutableState<(Long) -> Unit>, private val onStateChange: MutableState<(DragDirection, Float) -> Unit>, private val extraOffset: MutableState<Float>
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // The event is consumed before any other work, so it is marked handled even on paths that
        // report nothing.
        change.consume()

        if (dragState.value == DragDirection.LEFT || dragState.value == DragDirection.RIGHT) {
            // dragOffset adds up the absolute size of every handle step, whatever its direction.
            dragOffset.setFloat(dragOffset.getFloat() + abs(dragAmount))

            if (abs(dragAmount) < swipeThreshold) {
                // Only one pending job is kept at a time, and none is scheduled while locked.
                if (animationJob.value == null && !locked) {
                    // The handle is captured now so that, after the delay, the job acts only if
                    // the user has not switched to another handle.
                    val currentState = dragState.value
                    animationJob.value = scope.launch {
                        delay(300L)
                        if (currentState == dragState.value) {
                            val offset = if (currentState == DragDirection.LEFT) minBound.value else maxBound.value
                            val range = fullRange
                            val span = 10000L

                            // A window of span centered on the offset, kept inside 0..range
                            var start = offset - span / 2
                            var end = offset + span / 2
                            // Shifts the window right at the lower edge: offset 3000 gives
                            // -2000..8000, which becomes 0..10000, or 0..range when range is
                            // shorter than span.
                            if (start < 0L) {
                                end = min(span, range)
                                start = 0L
                            }
                            // Shifts the window left at the upper edge: with range 100000 and
                            // offset 98000, 93000..103000 becomes 90000..100000; start stays at
                            // least 0 when range is below span.
                            if (end > range) {
                                start = max(0L, range - span)
                                end = range
                            }
                            val (windowStart, windowEnd) = start to end

                            minAnchor.setLong(windowStart)
                            maxAnchor.setLong(windowEnd)

                            animationSpec.performHapticFeedback(HapticFeedbackType.LongPress)
                        }
                    }
                }
            } else {
                // A fast step cancels any pending window and clears the slot, so a later slow step
                // can schedule a new one.
                animationJob.value?.cancel(null)
                animationJob.value = null
            }
        }

        // Undoes the current scale so that pointer pixels become track units.
        val localDragAmount = dragAmount / scale.value

        val newDragPosition = dragPosition.getFloat() + localDragAmount
        val newTimelineValue: Long
        val newRelativeX: Float
        val direction = dragState.value
        when (direction) {
            DragDirection.LEFT -> {
                newRelativeX = RangeUtils.clampFloat(anchorPosition.getFloat() + newDragPosition, 0f, maxWidth.value - padding)

                // Writing back the clamped offset means dragging past an edge builds up no extra
                // distance that would have to be undone before the handle moves again.
                dragPosition.setFloat(newRelativeX - anchorPosition.getFloat())
                // Maps the track position linearly onto the timeline: with trackLength 500,
                // fullRange 60000 and x 125 the value is 15000.
                val newRelativeFullRangeX = (newRelativeX / trackLength * fullRange).toLong()
                newTimelineValue = RangeUtils.clampLong(newRelativeFullRangeX, 0L, fullRange)

                // The left handle changes only the lower bound, and maxBound is passed through
                // unchanged.
                onRangeChanged.value(newTimelineValue, maxBound.value)
                onValueChange.value(newTimelineValue)
                onStateChange.value(DragDirection.LEFT, newRelativeX)
            }

            DragDirection.RIGHT -> {
                // The right handle stays between extraOffset plus padding and the track end.
                newRelativeX = RangeUtils.clampFloat(
                    anchorPosition.getFloat() + newDragPosition, extraOffset.value + padding, trackLength
                )
                dragPosition.setFloat(newRelativeX - anchorPosition.getFloat())
                val newRelativeFullRangeX = (newRelativeX / trackLength * fullRange).toLong()
                newTimelineValue = RangeUtils.clampLong(newRelativeFullRangeX, 0L, fullRange)

                onRangeChanged.value(minBound.value, newTimelineValue)
                onValueChange.value(newTimelineValue)
                onStateChange.value(DragDirection.RIGHT, newRelativeX)
            }

            DragDirection.PLAYHEAD -> {
                // The pointer's x coordinate sits in the high 32 bits of its packed position
                newRelativeX = RangeUtils.clampFloat(Float.fromBits((change.position shr 32).toInt()) - startOffset, 0f, trackLength)
                // The playhead follows the pointer's absolute position instead of the accumulated
                // drag, and its value is kept inside the current minBound..maxBound selection.
                newTimelineValue = RangeUtils.clampLong(
                    (newRelativeX / trackLength * fullRange).toLong(), minBound.value, maxBound.value
                )

                onValueChange.value(newTimelineValue)
                onStateChange.value(DragDirection.PLAYHEAD, newRelativeX)
            }

            else -> if (direction.ordinal != 0) throw IllegalEnumException(0)
        }
    }
}
