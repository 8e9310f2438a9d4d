/*
 * Carries the paused state of processAndEnhanceImage, keeping only the resume result and label. On
 * resume, invokeSuspend stores the result and sets label's sign bit to mark a resumption. It then
 * re-enters the static method with a null argument and itself as continuation.
 */
package app.coroutines;

/** Continuation of {@link EnhancedImagesViewModel#processAndEnhanceImage}. */
public final class ProcessAndEnhanceContinuation extends continuationimpl.ContinuationImpl {
    public Object result;
    public final EnhancedImagesViewModel owner;
    public int label;

    public ProcessAndEnhanceContinuation(EnhancedImagesViewModel enhancedImagesViewModel, continuations.Continuation continuation) {
        this.owner = enhancedImagesViewModel;
        super(continuation);
    }

    @Override // continuationimpl.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EnhancedImagesViewModel.processAndEnhanceImage(this.owner, null, this);
    }
}
