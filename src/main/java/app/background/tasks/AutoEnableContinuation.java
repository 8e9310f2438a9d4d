/*
 * Continuation object used when SmoothPreviewViewModel.processPreview suspends. It keeps the
 * owning view model and the value the call resumes with. When resumed, it passes itself back into
 * processPreview.
 */
package app.background.tasks;

import mn.c_2;

public final class AutoEnableContinuation extends c_2 {
    public final SmoothPreviewViewModel this$0;
    public Object value;
    public SmoothPreviewViewModel owner;
    public Object result;
    public int resumeState;

    public AutoEnableContinuation(SmoothPreviewViewModel smoothPreviewViewModel, c_2 continuation) {
        super(continuation);
        this.this$0 = smoothPreviewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of resumeState before re-entering, so processPreview can tell this
        // object apart from a first call.
        this.resumeState |= Integer.MIN_VALUE;
        return SmoothPreviewViewModel.processPreview(this.this$0, this);
    }
}
