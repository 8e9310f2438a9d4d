/*
 * Holds the paused state of persistImageAndEmit between suspensions, with the uri field available
 * for a value that must outlive a suspension. On resume, invokeSuspend stores the result and sets
 * label's sign bit, the usual Kotlin coroutine mark for a resumption. It then calls the static
 * method again with a null argument and itself as continuation.
 */
package app.coroutines;

import android.net.Uri;

/**
 * Continuation of {@link EnhancedImagesViewModel#persistImageAndEmit}.
 */
public final class LoadUriContinuation extends continuationimpl.ContinuationImpl {
    public Object result;
    public final EnhancedImagesViewModel owner;
    public Uri uri;
    public int label;

    public LoadUriContinuation(EnhancedImagesViewModel enhancedImagesViewModel, continuationimpl.ContinuationImpl continuation) {
        this.owner = enhancedImagesViewModel;
        super(continuation);
    }

    @Override // continuationimpl.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EnhancedImagesViewModel.persistImageAndEmit(this.owner, null, this);
    }
}
