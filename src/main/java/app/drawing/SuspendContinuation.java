/*
 * Carries the suspended state of SharpenViewModel.processPreview: the resumed value, a view model
 * slot, a result slot and the state label.
 */
package app.drawing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public SharpenViewModel viewModel;
    public final SharpenViewModel this$0;
    public int state;
    public Object value;

    public SuspendContinuation(SharpenViewModel sharpenViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sharpenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resumption, following the Kotlin coroutine convention.
        // processPreview is static and receives the view model explicitly.
        this.state |= Integer.MIN_VALUE;
        return SharpenViewModel.processPreview(this.this$0, this);
    }
}
