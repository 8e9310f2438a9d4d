/*
 * Saves the suspended state of TalneRixViewModel.recordUsageAndNavigate, with two string slots and
 * one Uri slot. It resumes by calling that static method with the view model and itself.
 */
package talnerix;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UriContinuation extends ContinuationImpl {
    public String L$0;
    public Uri L$1;
    public String L$2;

    public int label;
    public final TalneRixViewModel outer;
    public Object result;

    public UriContinuation(TalneRixViewModel talneRixViewModel, Continuation continuation) {
        super(continuation);
        this.outer = talneRixViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit and keeps its low bits.
        this.label |= Integer.MIN_VALUE;
        return TalneRixViewModel.recordUsageAndNavigate(outer, null, null, null, this);
    }
}
