/*
 * Holds the suspended state of SharpenViewModel.renderOutput between suspension points: a Mutex,
 * the last resumed result and the state label.
 */
package app.drawing;

import kotlinx.coroutines.sync.Mutex;
import continuation.Continuation2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClassSuspendContinuation extends ContinuationImpl {
    public Mutex flow;
    public Object result;
    public final SharpenViewModel this$0;
    public int state;

    public ClassSuspendContinuation(SharpenViewModel sharpenViewModel, Continuation2 continuation) {
        super(continuation);
        this.this$0 = sharpenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the Kotlin coroutine convention, setting the sign bit of state marks this call
        // as a resumption. renderOutput then continues from its saved label using this object.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.renderOutput(this);
    }
}
