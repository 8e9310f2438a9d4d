/*
 * Continuation that re-enters execute on its target Source. On resume it stores the result, sets
 * the top bit of flags and passes itself back to execute. The other public fields are not touched
 * here.
 */
package coroutine;

import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation extends ContinuationImpl {
    public Source owner;

    public Set keys;

    public Object result;
    public final Source target;
    public int flags;

    public boolean finished;

    public boolean started;

    public CoroutineContinuation(Source target, ContinuationImpl completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the high bit marks a resumed call
        flags |= 0x80000000;
        return target.execute(this);
    }
}
