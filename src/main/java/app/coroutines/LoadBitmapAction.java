/*
 * A suspend lambda that turns an optional image Uri into a Bitmap using the owner's application
 * context. create makes a fresh copy bound to the new continuation, carrying the same mode, uri
 * and owner. invoke runs that copy's invokeSuspend with Unit. Mode 0 calls
 * ImageUtils.decodeBitmap; other modes call decodeSampledBitmap with the owner's settings target
 * size.
 */
package app.coroutines;

import android.net.Uri;

import app.encoding.AbstractEncoder;
import app.zenrono.ImageUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Decodes the bitmap for {@link #uri}; mode 1 decodes it downsampled to the view model's
 * target size. Yields null without a uri.
 */
public final class LoadBitmapAction extends continuationimpl.SuspendLambda implements Function2 {
    public final EnhancedImagesViewModel owner;
    public final Uri uri;
    /**
     * 0 selects the plain decode. Every other value behaves like 1 and passes a target size.
     */
    public final int mode;

    public LoadBitmapAction(int mode, Uri uri, EnhancedImagesViewModel enhancedImagesViewModel, continuations.Continuation continuation) {
        this.mode = mode;
        this.uri = uri;
        this.owner = enhancedImagesViewModel;
        super(2, continuation);
    }

    @Override // continuationimpl.SuspendLambda
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new LoadBitmapAction(0, this.uri, this.owner, continuation);
            default:
                return new LoadBitmapAction(1, this.uri, this.owner, continuation);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The copy made by create does the work, not this instance; both branches are the
                // same.
                return ((LoadBitmapAction) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LoadBitmapAction) create((CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // continuationimpl.SuspendLambda
    public final Object invokeSuspend(Object $result) {
        switch (this.mode) {
            case 0:
                intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure($result);
                Uri uri = this.uri;
                if (uri != null) {
                    return ImageUtils.decodeBitmap(ImageUtils.getApplication(this.owner), uri);
                }
                return null;
            default:
                intrinsics.CoroutineSingletons coroutineSingletons2 = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure($result);
                Uri uri2 = this.uri;
                if (uri2 != null) {
                    // The target size is read from settings when the job runs, not when it is
                    // created, so a settings change in between takes effect.
                    return ImageUtils.decodeSampledBitmap(ImageUtils.getApplication(this.owner), uri2, Integer.valueOf(this.owner.settings.getTargetSize()));
                }
                return null;
        }
    }
}
