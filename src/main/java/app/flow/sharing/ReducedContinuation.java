/*
 * Suspension record for ReducedProvider.reduce on this$0. Resuming saves the result, sets label's
 * top bit and calls reduce again with a null first argument and this object, returning its result.
 * The collector and source fields are not set here.
 */
package app.flow.sharing;

import app.ui.providers.ReducedProvider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReducedContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public final ReducedProvider this$0;
    public Object result;
    public ReducedProvider source;
    public int label;

    public ReducedContinuation(ReducedProvider reducedProvider, Continuation continuation2) {
        super(continuation2);
        this.this$0 = reducedProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reduce(null, this);
    }
}
