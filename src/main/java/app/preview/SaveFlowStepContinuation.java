/*
 * Continuation for DispatchingCollector.emit: invokeSuspend keeps the resumed result, sets the
 * high bit of label and re-enters step.emit with a null value and this object to continue the
 * pending emission.
 */
package app.preview;

import app.continuation.Continuation2;
import app.continuation.impl.ContinuationImpl2;
import app.coroutines.DispatchingCollector;

public final class SaveFlowStepContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final DispatchingCollector step;

    public SaveFlowStepContinuation(final DispatchingCollector step, final Continuation2 continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.step.emit(null, this);
    }
}
