/*
 * Suspension record for Transformer.transform on this$0. Resuming saves the result, sets label's
 * top bit and calls transform again with a null first argument and this object, returning its
 * result. The collector and value fields are not set here.
 */
package app.flow.sharing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public final Transformer this$0;
    public Object result;
    public Object value;
    public int label;

    public TransformContinuation(Transformer t, Continuation continuation2) {
        super(continuation2);
        this.this$0 = t;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.transform(null, this);
    }
}
