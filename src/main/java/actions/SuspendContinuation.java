/*
 * Holds the resume state for a suspending TaskRouter.route call. On resume it records the result
 * and re-enters route with itself as the continuation.
 */
package actions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.themes.TaskRouter;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TaskRouter owner;

    public SuspendContinuation(TaskRouter taskRouter, Continuation continuation) {
        super(continuation);
        this.owner = taskRouter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the lower bits: a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;

        return this.owner.route(null, this);
    }
}
