/*
 * Suspension record for the static FlowFactory.collectFlow. Resuming stores the result, sets the
 * top bit of label and re-enters collectFlow with three nulls and itself, returning its result.
 * The error field is not set here.
 */
package app.flow.sharing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ErrorContinuation extends ContinuationImpl {

    public Throwable error;
    public Object result;
    public int label;

    public ErrorContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowFactory.collectFlow(null, null, null, this);
    }
}
