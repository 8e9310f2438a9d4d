/*
 * Saves the paused state of saveToFileUri, with uri and bitmap fields for values that must survive
 * a suspension. On resume, invokeSuspend records the result and sets label's sign bit, marking the
 * call as a resumption. It then calls saveToFileUri on the owner again with a null first argument.
 */
package app.coroutines;

import android.graphics.Bitmap;
import android.net.Uri;

/** Continuation of {@link EnhancedImagesViewModel#saveToFileUri}. */
public final class ResolveBitmapContinuation extends continuationimpl.ContinuationImpl {
    public Uri uri;
    public Bitmap bitmap;
    public Object result;
    public final EnhancedImagesViewModel owner;
    public int label;

    public ResolveBitmapContinuation(EnhancedImagesViewModel enhancedImagesViewModel, continuationimpl.ContinuationImpl continuation) {
        this.owner = enhancedImagesViewModel;
        super(continuation);
    }

    @Override // continuationimpl.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveToFileUri(null, this);
    }
}
