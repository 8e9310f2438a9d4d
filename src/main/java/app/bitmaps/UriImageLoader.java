/*
 * Coroutine body that loads a bitmap from a Uri using the application obtained from the
 * EnhanceViewModel. It completes in one step with no suspension point, and whatever
 * ImageUtilsKt.loadBitmap returns becomes the coroutine's result. create rebinds the captured uri
 * and view model to a new continuation. invoke builds that copy and runs it at once with Unit as
 * the resume value, ignoring the scope beyond its cast.
 */
package app.bitmaps;

import android.net.Uri;

import app.photo.ImageUtilsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UriImageLoader extends SuspendLambda implements Function2 {
    public final Uri uri;
    public final EnhanceViewModel loader;

    public UriImageLoader(Uri uri, EnhanceViewModel enhanceViewModel, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
        this.loader = enhanceViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new UriImageLoader(this.uri, this.loader, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((UriImageLoader)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any loading starts.
        ResultKt.throwOnFailure(object);
        EnhanceViewModel enhanceViewModel = this.loader;
        Uri uri = this.uri;
        return ImageUtilsKt.loadBitmap(ImageUtilsKt.requireApplication(enhanceViewModel), uri);
    }
}
