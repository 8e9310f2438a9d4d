/*
 * Keeps the paused state of EnhanceCollectLambda.emit, with source able to hold a TransformResult
 * across a suspension. On resume, invokeSuspend records the result and sets label's sign bit to
 * mark the call as a resumption. It then re-enters emit on the same owner with a null value.
 */
package app.coroutines;

import app.transform.TransformResult;

/**
 * Continuation of {@link EnhanceCollectLambda#emit}.
 */
public final class LoadingContinuation extends continuationimpl.ContinuationImpl {
    public TransformResult source;
    public Object result;
    public final EnhanceCollectLambda owner;
    public int label;

    public LoadingContinuation(EnhanceCollectLambda enhanceCollectLambda, continuations.Continuation continuation) {
        this.owner = enhanceCollectLambda;
        super(continuation);
    }

    @Override // continuationimpl.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
