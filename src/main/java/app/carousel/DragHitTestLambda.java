/*
 * Hit-tests a press position against a range slider's two handles and the span between them, then
 * starts a drag. invoke takes the x coordinate of an Offset and classifies it as LEFT, RIGHT,
 * PLAYHEAD or NONE against the current start and end values. On any hit it records the direction,
 * seeds a drag anchor, clears both per-handle drag amounts and calls the start and change
 * callbacks held in state.
 */
package app.carousel;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import errors.IllegalEnumException;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DragHitTestLambda implements Function1 {

    public final float touchSlop;
    public final float hitSlop;

    public final MutableState startValueState;
    public final MutableState endValueState;

    public final MutableState selectedState;
    public final MutableFloatState dragState;

    public final MutableFloatState leftDragState;
    public final MutableFloatState rightDragState;

    public final MutableState onDragStart;
    public final MutableState onDragChange;

    /**
     * Every value and callback arrives as a state holder and is read inside invoke, so each press
     * sees the values current at that moment.
     */
    public DragHitTestLambda(
            float touchSlop,
            float hitSlop,
            MutableState startValueState,
            MutableState endValueState,
            MutableState selectedState,
            MutableFloatState dragState,
            MutableFloatState leftDragState,
            MutableFloatState rightDragState,
            MutableState onDragStart,
            MutableState onDragChange
    ) {
        this.touchSlop = touchSlop;
        this.hitSlop = hitSlop;
        this.startValueState = startValueState;
        this.endValueState = endValueState;
        this.selectedState = selectedState;
        this.dragState = dragState;
        this.leftDragState = leftDragState;
        this.rightDragState = rightDragState;
        this.onDragStart = onDragStart;
        this.onDragChange = onDragChange;
    }

    @Override
    public final Object invoke(Object offset) {
        // The x coordinate is packed into the high 32 bits.
        float px = Float.intBitsToFloat((int) (((Offset) offset).getPackedValue() >> 32));

        State startStateRead = startValueState;
        float startValue = ((Number) startStateRead.getValue()).floatValue();
        State endStateRead = endValueState;
        float endValue = ((Number) endStateRead.getValue()).floatValue();
        // The end handle's zone starts touchSlop past the end value. Worked example with start
        // 100, end 300, touchSlop 20 and hitSlop 10: the start zone is [90, 130), the end zone is
        // [310, 350), and a press at 200 lands in the playhead span [130, 310).
        float endHandleStart = endValue + touchSlop;

        float startXMin = startValue - hitSlop;
        // Clamped at zero so the start zone never begins left of the track origin.
        if (startXMin < 0f) {
            startXMin = 0f;
        }
        float startXMax = startValue + touchSlop + hitSlop;

        float endXMin = endHandleStart - hitSlop;
        float endXMax = endHandleStart + touchSlop + hitSlop;

        DragDirection direction;
        // The start zone is tested first, so where the zones overlap the press goes to LEFT.
        if (px >= startXMin && px < startXMax) {
            direction = DragDirection.LEFT;
        } else if (px >= endXMin && px < endXMax) {
            direction = DragDirection.RIGHT;
        } else if (px >= startXMax && px < endXMin) {
            direction = DragDirection.PLAYHEAD;
        } else {
            direction = DragDirection.NONE;
        }

        // A miss leaves all state untouched and calls no callback.
        if (direction == DragDirection.NONE) return Unit.INSTANCE;

        selectedState.setValue(direction);
        float dragAnchor;

        // The anchor comes from the direction's ordinal: 1 reads the start value again, 2 reads
        // the end value again, and 0 and 3 give 0f. Any other ordinal throws.
        switch (direction.ordinal()) {
            case 0:
                dragAnchor = 0f;
                break;
            case 1:
                State effectiveLeftState = startStateRead;
                dragAnchor = ((Number) effectiveLeftState.getValue()).floatValue();
                break;
            case 2:
                State effectiveRightState = endStateRead;
                dragAnchor = ((Number) effectiveRightState.getValue()).floatValue();
                break;
            case 3:
                dragAnchor = 0f;
                break;
            default:
                throw new IllegalEnumException(0);
        }

        dragState.setFloatValue(dragAnchor);

        // Both per-handle drag amounts are cleared before the callbacks run, and the change
        // callback gets the fresh anchor read back from dragState.
        leftDragState.setFloatValue(0f);
        rightDragState.setFloatValue(0f);
        ((Function0) onDragStart.getValue()).invoke();
        ((Function2) onDragChange.getValue()).invoke(direction, dragState.getFloatValue());

        return Unit.INSTANCE;
    }
}
