/*
 * Keeps the suspended state of LiveValueHolder.load: the last resumed result and the state label.
 */
package app.drawing;

import app.locale.LiveValueHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public final LiveValueHolder this$0;
    public int state;

    public RetryContinuation(LiveValueHolder liveValueHolder, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = liveValueHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin coroutine convention that marks a resumption.
        // load is re-entered with a null first argument and this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
