/*
 * Suspension frame for LayoutHolder.applyScrollDelta. invokeSuspend saves the resumed result, sets
 * the top bit of label, and re-enters applyScrollDelta with null arguments and this frame,
 * returning whatever that call returns.
 */
package app.callbacks;

import app.boost.coroutine.DispatcherChoice;

import app.coroutines.impl.Continuation2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LayoutContinuation extends Continuation2 {
    public DispatcherChoice layoutState;
    public SuspendLambda continuation;
    public Object result;
    public int label;
    public final LayoutHolder owner;

    public LayoutContinuation(LayoutHolder onScroll, app.coroutines.Continuation2 prefetchScope) {
        super(prefetchScope);
        this.owner = onScroll;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyScrollDelta(null, null, this);
    }
}
