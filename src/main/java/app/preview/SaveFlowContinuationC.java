/*
 * Continuation for ImagePreviewViewModel.getAvatarPresets: invokeSuspend records the resumed
 * result, sets the high bit of label and calls getAvatarPresets again with this object so it
 * resumes at its saved label.
 */
package app.preview;

import app.continuation.impl.ContinuationImpl2;

public final class SaveFlowContinuationC extends ContinuationImpl2 {
    public Long cachedId;
    public Object result;
    public int label;
    public final ImagePreviewViewModel owner;

    public SaveFlowContinuationC(final ImagePreviewViewModel owner, final ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ImagePreviewViewModel.getAvatarPresets(this.owner, null, null, this);
    }
}
