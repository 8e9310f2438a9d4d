/*
 * Suspension record for MutableStateFlow.bind. On resumption it saves the result, sets the top bit
 * of label and calls bind again with a null first argument and itself. The collector, sink,
 * source, state and value fields are not set here.
 */
package app.flow.sharing;

import coroutines.SinkHandle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BindContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public final MutableStateFlow this$0;
    public Object result;
    public SinkHandle sink;
    public MutableStateFlow source;
    public Sink state;

    public Object value;
    public int label;

    public BindContinuation(MutableStateFlow mutableStateFlow, Continuation continuation2) {
        super(continuation2);
        this.this$0 = mutableStateFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.this$0.bind(null, this);
        // Whatever bind returns, this method reports COROUTINE_SUSPENDED to its caller.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
