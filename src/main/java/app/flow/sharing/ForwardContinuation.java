/*
 * Suspension record for the static FlowFactory.forwardTo. Resuming saves the result, sets label's
 * top bit and re-enters forwardTo with two nulls and itself. The state field is not set here.
 */
package app.flow.sharing;

import app.functional.StateHolder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForwardContinuation extends ContinuationImpl {
    public StateHolder state;
    public Object result;
    public int label;

    public ForwardContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowFactory.forwardTo(null, null, this);
    }
}
