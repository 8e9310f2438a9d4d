/*
 * Continuation object for SmoothPreviewViewModel.updatePreview. It keeps the view model and a
 * session slot, and sends each resume back into updatePreview.
 */
package app.background.tasks;

import kn.a_2;
import mn.c_2;

public final class ProgressContinuation extends c_2 {
    public final SmoothPreviewViewModel this$0;
    public xq.c_2 session;
    public Object result;
    public int resumeState;

    public ProgressContinuation(SmoothPreviewViewModel smoothPreviewViewModel, a_2 continuation) {
        super(continuation);
        this.this$0 = smoothPreviewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of resumeState is set before handing this same object back to updatePreview.
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.updatePreview(this);
    }
}
