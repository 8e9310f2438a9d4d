/*
 * Saves the suspended state of TalneRixViewModel.onGenerationFailed, including one boolean slot,
 * and resumes by calling that method again with itself as the continuation.
 */
package talnerix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public int label;
    public boolean Z$0;
    public final TalneRixViewModel outer;
    public Object result;

    public FlagContinuation(TalneRixViewModel talneRixViewModel, Continuation continuation) {
        super(continuation);
        this.outer = talneRixViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes.
        this.label |= Integer.MIN_VALUE;
        return outer.onGenerationFailed(null, false, this);
    }
}
