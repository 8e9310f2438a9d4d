/*
 * Resuming saves the result, sets the top bit of label and calls the static handleTransformFailure
 * with f_owner, a null argument, false and this object. It returns whatever that call returns.
 */
package app.mivovia.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for MivoViaViewModel.handleTransformFailure on f_owner. The cancelled, error and
 * source fields survive suspension.
 */
public final class CompleteContinuation extends ContinuationImpl {
    public boolean cancelled;
    public Object result;
    public Throwable error;

    public MivoViaViewModel source;
    public int label;
    public final MivoViaViewModel f_owner;

    /**
     * The completion must be a ContinuationImpl, not just any Continuation.
     */
    public CompleteContinuation(MivoViaViewModel mivoViaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.f_owner = mivoViaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MivoViaViewModel.handleTransformFailure(this.f_owner, null, false, this);
    }
}
