/*
 * Saves the suspended state of a TaskRouter.process call and, on resume, re-enters process with
 * this object as the continuation.
 */
package app.mescreen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.themes.TaskRouter;

public final class WriteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TaskRouter outer;

    public WriteContinuation(TaskRouter router, Continuation continuation) {
        super(continuation);
        this.outer = router;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes; the low bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.outer.process(null, this);
    }
}
