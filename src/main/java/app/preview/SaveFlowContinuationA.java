/*
 * Continuation for ImagePreviewViewModel.getCouplePresets: invokeSuspend saves the resumed result,
 * sets the high bit of label and calls getCouplePresets again with this object, so the function
 * continues from its saved state.
 */
package app.preview;

import app.continuation.impl.ContinuationImpl2;

public final class SaveFlowContinuationA extends ContinuationImpl2 {
    public Long cachedId;
    public Object result;
    public int label;
    public final ImagePreviewViewModel owner;

    public SaveFlowContinuationA(final ImagePreviewViewModel owner, final ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ImagePreviewViewModel.getCouplePresets(this.owner, null, null, this);
    }
}
