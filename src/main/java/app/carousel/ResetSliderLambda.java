/*
 * Resets a range slider to its full span when invoked. It cancels any coroutine Job held in
 * selectedState, puts the start at 0 and the end at initialValue, sets dragState to
 * DragDirection.NONE, zeroes both per-handle drag amounts and then calls the drag-start and
 * drag-change callbacks held in state. Both switch branches perform the same steps, so kind does
 * not change the result.
 */
package app.carousel;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResetSliderLambda implements Function0 {
    public final int kind;

    public final long initialValue;

    public final MutableState selectedState;
    public final MutableLongState startState;
    public final MutableLongState endState;

    public final MutableState dragState;
    public final MutableFloatState leftDragState;
    public final MutableFloatState rightDragState;

    public final MutableState onDragStart;

    public final MutableState onDragChange;

    public ResetSliderLambda(long initialValue, MutableState selectedState, MutableLongState startState, MutableLongState endState, MutableState dragState, MutableFloatState leftDragState, MutableFloatState rightDragState, MutableState onDragStart, MutableState onDragChange, int kind) {
        this.kind = kind;
        this.initialValue = initialValue;
        this.selectedState = selectedState;
        this.startState = startState;
        this.endState = endState;
        this.dragState = dragState;
        this.leftDragState = leftDragState;
        this.rightDragState = rightDragState;
        this.onDragStart = onDragStart;
        this.onDragChange = onDragChange;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableState selectedState = this.selectedState;
                // selectedState holds a Job or null. The job is cancelled before the reference is
                // dropped, because afterwards nothing here can reach it.
                Job job = (Job) selectedState.getValue();
                if (job != null) {
                    // A null Job means nothing is pending, and only the state values are reset.
                    job.cancel(null);
                }

                selectedState.setValue(null);
                startState.setLongValue(0L);
                // For example, with initialValue 5000 the range becomes 0 to 5000.
                endState.setLongValue(initialValue);

                DragDirection none = DragDirection.NONE;
                dragState.setValue(none);
                leftDragState.setFloatValue(0.0f);
                rightDragState.setFloatValue(0.0f);

                ((Function0) onDragStart.getValue()).invoke();
                ((Function2) onDragChange.getValue()).invoke(none, 0.0f);
                return Unit.INSTANCE;
            }
            default: {
                MutableState selectedState = this.selectedState;
                Job job = (Job) selectedState.getValue();
                if (job != null) {
                    job.cancel(null);
                }

                selectedState.setValue(null);
                startState.setLongValue(0L);
                endState.setLongValue(initialValue);

                DragDirection none = DragDirection.NONE;
                dragState.setValue(none);
                leftDragState.setFloatValue(0.0f);
                rightDragState.setFloatValue(0.0f);

                ((Function0) onDragStart.getValue()).invoke();
                ((Function2) onDragChange.getValue()).invoke(none, 0.0f);
                return Unit.INSTANCE;
            }
        }
    }
}
