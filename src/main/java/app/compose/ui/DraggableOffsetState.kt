/*
 * Holds the state of a draggable element that settles on anchors: the current value, an optional
 * target, the anchor set, and a float offset that stays NaN until something writes it. drag and
 * dragToValue pass their work to CoroutineLauncher.scoped together with the shared mutatorMutex,
 * and tryLockedSnap takes the same mutex without suspending. When a move ends, settleAfterDrag
 * uses findTargetAnchor to choose an anchor from the offset and the velocity. Both drag paths
 * adopt the nearest anchor once the offset rests within 0.5 of it.
 */
package app.compose.ui

import app.boost.coroutine.DispatcherChoice
import app.coroutine.SuspendBlock
import app.dispatch.ComposeRuntime
import app.dispatch.EqualityPolicies
import app.dispatch.MutableFloatState
import app.dispatch.SuspendAction
import app.home.loader.DecayConfig
import app.launch.CoroutineLauncher
import app.ranges.FloatRanges
import app.value.ValueSource
import kotlin.math.abs

class DraggableOffsetState<T : Any>(
    initialValue: T,
    private val snapThresholdFn: (Float) -> Float,
    private val maxOffsetProvider: () -> Float,
    internal val decayConfig: DecayConfig,
    internal val confirmValueChange: (T) -> Boolean,
) {
    private val mutatorMutex = MutationMutex()

    internal val dragScope = DragScope(this)

    private val currentValueState = ComposeRuntime.mutableStateOf(initialValue)

    private val minBoundState = ComposeRuntime.derivedStateOf(DraggableStateCalculation(this, 0))

    private val maxBoundState = ComposeRuntime.derivedStateOf(DraggableStateCalculation(this, 1))

    /**
     * NaN marks an offset that has never been written; requireOffset rejects it and
     * coerceOffsetForDelta counts it as 0.
     */
    private val offsetState = MutableFloatState(Float.NaN)

    init {
        ComposeRuntime.structuralEqualityPolicy()
        ComposeRuntime.derivedStateOf(EqualityPolicies.STRUCTURAL, DraggableStateCalculation(this, 2))
    }

    internal val velocityState = MutableFloatState(0.0f)

    private val targetState = ComposeRuntime.mutableStateOf<T?>(null)

    /**
     * Starts with no anchors, so the limits in coerceOffsetForDelta are NaN until an anchor set is
     * stored.
     */
    private val anchorsState = ComposeRuntime.mutableStateOf(AnchorSet<T>(emptyMap()))

    internal val anchorDragScope = AnchorDragScope(this)

    internal fun getAnchorsState(): AnchorSet<T> = anchorsState.value

    internal fun setCurrentValueState(value: T) {
        currentValueState.value = value
    }

    internal fun setTargetState(value: T?) {
        targetState.value = value
    }

    // Picks the anchor to settle on from the current offset, the release velocity and the current value.
    internal fun findTargetAnchor(
        input: Float,
        predictedOffset: Float,
        currentValue: T,
    ): T {
        val anchorsState = getAnchorsState()
        val anchorPos = anchorsState.positionOf(currentValue)
        val maxOffset = maxOffsetProvider()
        // The current value is kept when the offset already sits on its anchor or when that anchor
        // has no position.
        if (anchorPos == input) return currentValue
        if (anchorPos.isNaN()) return currentValue

        val thresholdFn = snapThresholdFn
        // Upward example with A at 0 and B at 100, current value A, and a threshold function that
        // halves its argument: threshold = |50 + 0| = 50, so an offset of 40 keeps A and 60 picks
        // B. A velocity of at least maxOffset picks the neighbor directly, and !! throws if no
        // neighbor is returned.
        return if (anchorPos < input) {
            if (predictedOffset >= maxOffset) {
                anchorsState.neighborAnchor(input, true)!!
            } else {
                val anchor = anchorsState.neighborAnchor(input, true)!!
                val anchorPosition = anchorsState.positionOf(anchor)
                val threshold = abs(abs(thresholdFn(abs(anchorPosition - anchorPos))) + anchorPos)
                if (input < threshold) currentValue else anchor
            }
        } else {
            if (predictedOffset <= -maxOffset) {
                anchorsState.neighborAnchor(input, false)!!
            } else {
                val anchor = anchorsState.neighborAnchor(input, false)!!
                val anchorPosition = anchorsState.positionOf(anchor)
                // Downward example with current value B at 100, neighbor A at 0 and the same
                // function: threshold = |100 - 50| = 50, so an offset of 30 picks A and 70 keeps
                // B.
                val threshold = abs(anchorPos - abs(thresholdFn(abs(anchorPos - anchorPosition))))
                when {
                    input < 0f -> if (!(abs(input) < threshold)) anchor else currentValue
                    !(input > threshold) -> anchor
                    else -> currentValue
                }
            }
        }
    }

    /**
     * The release velocity goes in as predictedOffset, so a fling at or beyond maxOffsetProvider()
     * in either direction jumps to the neighbor. If confirmValueChange refuses the target, the
     * animation goes back to the current value instead.
     */
    internal suspend fun settleAfterDrag(velocity: Float) {
        val currentValue = currentValueState.value
        val target = findTargetAnchor(
            input = requireOffset(),
            predictedOffset = velocity,
            currentValue = currentValue,
        )
        if (confirmValueChange(target)) {
            animateTo(target, velocity)
        } else {
            animateTo(currentValue, velocity)
        }
    }

    internal fun coerceOffsetForDelta(delta: Float): Float {
        val current = offsetState.value
        // An offset of 90 plus a delta of 20 gives 110, which is passed to clamp with the smallest
        // and largest anchor positions as limits.
        val newOffset = (if (current.isNaN()) 0.0f else current) + delta
        return FloatRanges.clamp(
            value = newOffset,
            minimumValue = anchorsState.value.anchors.values.minOrNull() ?: Float.NaN,
            maximumValue = anchorsState.value.anchors.values.maxOrNull() ?: Float.NaN,
        )
    }

    internal fun requireOffset(): Float {
        val value = offsetState.value
        check(!value.isNaN()) {
            "The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?"
        }
        return value
    }

    internal suspend fun drag(
        dispatcherChoice: DispatcherChoice,
        block: ValueSource,
    ) {
        // The state object is kept rather than its value, so the finally block reads the offset
        // left after the block ran.
        val currentOffset = offsetState
        // The finally block runs on normal completion, exception or cancellation, so the current
        // value is reconciled with the offset in every case.
        try {
            CoroutineLauncher.scoped(
                SuspendAction(dispatcherChoice, mutatorMutex, SuspendBlock(this, block, null, 10), null),
            )
        } finally {
            // Adopt the closest anchor once the offset has settled on it.
            val newTarget = getAnchorsState().closestAnchor(currentOffset.value)
            if (newTarget != null && abs(currentOffset.value - getAnchorsState().positionOf(newTarget)) <= 0.5f &&
                confirmValueChange(newTarget)
            ) {
                setCurrentValueState(newTarget)
            }
        }
    }

    internal suspend fun dragToValue(
        last: T,
        dispatcherChoice: DispatcherChoice,
        anchorsState: ThumbnailCache,
    ) {
        // A value with no anchor cannot be moved to, so it becomes the current value at once and
        // the offset is left unchanged.
        if (!getAnchorsState().anchors.containsKey(last)) {
            setCurrentValueState(last)
            return
        }
        val currentAnchor = offsetState
        try {
            CoroutineLauncher.scoped(
                SuspendAction(dispatcherChoice, mutatorMutex, SuspendLambda(this, last, anchorsState, null, 0), null),
            )
        } finally {
            setTargetState(null)
            // Adopt the closest anchor once the offset has settled on it.
            val newTarget = getAnchorsState().closestAnchor(currentAnchor.value)
            if (newTarget != null &&
                abs(currentAnchor.value - getAnchorsState().positionOf(newTarget)) <= 0.5f &&
                confirmValueChange(newTarget)
            ) {
                setCurrentValueState(newTarget)
            }
        }
    }

    /**
     * Returns false and changes nothing when the mutex is already held. Otherwise it moves the
     * offset to the target's position when that position is not NaN, and it sets the current value
     * in either case.
     */
    internal fun tryLockedSnap(target: T): Boolean {
        val mutexRef = mutatorMutex.mutex
        val locked = mutexRef.tryLock()
        if (locked) {
            try {
                val offsetValue = getAnchorsState().positionOf(target)
                if (!offsetValue.isNaN()) {
                    anchorDragScope.dragTo(offsetValue)
                    setTargetState(null)
                }
                setCurrentValueState(target)
            } finally {
                // Unlocking in finally keeps an exception from dragTo from leaving the mutex
                // locked.
                mutexRef.unlock(null)
            }
        }
        return locked
    }
}
