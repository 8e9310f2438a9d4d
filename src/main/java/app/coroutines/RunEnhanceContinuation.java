/*
 * Holds what runEnhance keeps across suspensions: an action, a flag, a callback, a bitmap, a
 * ServiceSuccess value and an extra state int. On resume, invokeSuspend keeps the result and sets
 * label's sign bit to mark a resumption. It then calls runEnhance on the owner with null and false
 * for its five arguments and itself as continuation.
 */
package app.coroutines;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Continuation of {@link EnhancedImagesViewModel#runEnhance}. */
public final class RunEnhanceContinuation extends continuationimpl.ContinuationImpl {
    public Function0 action;
    public boolean flag;
    public Function2 callback;
    public Object result;
    public final EnhancedImagesViewModel owner;
    public service.ServiceSuccess channel;
    public Bitmap bitmap;
    public int state;
    public int label;

    public RunEnhanceContinuation(EnhancedImagesViewModel enhancedImagesViewModel, continuationimpl.ContinuationImpl continuation) {
        this.owner = enhancedImagesViewModel;
        super(continuation);
    }

    @Override // continuationimpl.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runEnhance(null, null, false, null, null, this);
    }
}
