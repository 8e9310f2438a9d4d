/*
 * Suspension record for DispatchingCollector.dispatch on f_owner. Resuming saves the result, sets
 * label's top bit and calls dispatch again with a null first argument and this object, passing its
 * return value straight back.
 */
package app.flow.sharing;

import ai.avatars.screen.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public final DispatchingCollector f_owner;
    public int label;

    public FlowContinuation(DispatchingCollector dispatchingCollector, Continuation continuation2) {
        super(continuation2);
        this.f_owner = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.f_owner.dispatch(null, this);
    }
}
