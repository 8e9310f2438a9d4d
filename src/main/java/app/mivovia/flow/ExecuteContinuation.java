/*
 * Resuming stores the result, sets label's top bit and calls the static handleTransformSuccess
 * with owner, two nulls and this object, passing back that call's return value.
 */
package app.mivovia.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for MivoViaViewModel.handleTransformSuccess on owner. The source field is kept
 * across suspension.
 */
public final class ExecuteContinuation extends ContinuationImpl {
    public MivoViaViewModel source;
    public Object result;
    public int label;

    public final MivoViaViewModel owner;

    /**
     * Only a ContinuationImpl, not just any Continuation, is accepted as the completion.
     */
    public ExecuteContinuation(MivoViaViewModel mivoViaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = mivoViaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MivoViaViewModel.handleTransformSuccess(this.owner, null, null, this);
    }
}
