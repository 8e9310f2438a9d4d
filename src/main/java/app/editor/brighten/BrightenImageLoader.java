/*
 * Coroutine body that loads the image named by the brighten view model's "image" URI argument and
 * limits its size. invoke makes a new instance through create and runs invokeSuspend, which looks
 * up the URI, decodes the bitmap with the application from the view model, and passes it to
 * scaleToMaxPixels. It does not suspend at any point.
 */
package app.editor.brighten;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.net.Uri;

import app.photo.ImageUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import args.UriArgumentsKt;

public final class BrightenImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrightenViewModel viewModel;

    public BrightenImageLoader(BrightenViewModel brightenViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = brightenViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BrightenImageLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BrightenImageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BrightenViewModel brightenViewModel = this.viewModel;
        // The URI comes from the arguments view model under the key "image"; that key has to match
        // the one the caller stored.
        Uri uriArgument = UriArgumentsKt.getUriArgument(brightenViewModel.getBrightenImageArgumentsViewModel(), "image");
        // A missing URI throws IllegalArgumentException, while a bitmap that fails to load yields
        // null further down.
        if (uriArgument == null) {
            throw new IllegalArgumentException("BrightenImageArgumentsViewModel imageUri should not be null");
        }
        // Decoding needs a context, so the application is taken from the view model.
        Bitmap bitmapLoadBitmap = ImageUtilsKt.loadBitmap(ImageUtilsKt.requireApplication(brightenViewModel), uriArgument);
        if (bitmapLoadBitmap != null) {
            // The loaded bitmap is passed on with a limit of 8000000, and the scaled bitmap is
            // returned.
            return ImageUtilsKt.scaleToMaxPixels(bitmapLoadBitmap, 8000000);
        }
        // A null from loadBitmap is returned as is, so callers must handle a missing image.
        return null;
    }
}
