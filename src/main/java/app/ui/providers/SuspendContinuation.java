/*
 * Continuation state for a suspending call in SuspendingWorker: on resume it stores the result,
 * sets the sign bit of state, and re-enters owner.perform with this continuation.
 */
package app.ui.providers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final SuspendingWorker owner;

    public int state;
    public Object input;
    public Object result;

    public SuspendContinuation(SuspendingWorker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit while keeping the lower bits, so a state of 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.owner.perform(null, this);
    }
}
