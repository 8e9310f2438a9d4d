/*
 * State object for the suspending EnhanceCollector.collectProgress. It keeps the LoaderProgress,
 * the last result and the state label between suspensions.
 */
package app.colorize;

import app.coroutines.EnhanceCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.loader.LoaderProgress;

public final class ResumeContinuation extends ContinuationImpl {

    public LoaderProgress progress;
    public Object result;
    public int label;
    public final EnhanceCollector collector;

    public ResumeContinuation(EnhanceCollector enhanceCollector, Continuation continuation) {
        super(continuation);
        this.collector = enhanceCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume rather than a fresh call.
        // collectProgress then continues from this object's saved state, and null is passed as its
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return this.collector.collectProgress(null, this);
    }
}
