/*
 * Suspension record for ActionHandler.handle on collector. Resuming stores the result, sets the
 * top bit of label and calls handle again with a null value and this object, returning that call's
 * result.
 */
package app.flow.sharing;

import app.save.ActionHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public final ActionHandler collector;
    public int label;

    public EmitContinuation2(ActionHandler actionHandler, Continuation continuation2) {
        super(continuation2);
        this.collector = actionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.handle(null, this);
    }
}
