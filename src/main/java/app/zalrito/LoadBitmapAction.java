/*
 * Coroutine body that loads a bitmap for a Uri through ImageUtilsKt.loadBitmap, using the view
 * model's context, and stores it in the view model's result image state. invoke makes a fresh
 * instance bound to the completion and runs it immediately. The body has no suspension points, so
 * it finishes in one pass and returns Unit.
 */
package app.zalrito;

import android.graphics.Bitmap;
import android.net.Uri;

import app.photo.ImageUtilsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadBitmapAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Uri uri;
   public final ZalriToViewModel owner;

   public LoadBitmapAction(ZalriToViewModel owner, Uri uri, Continuation completion) {
      super(2, completion);
      this.uri = uri;
      this.owner = owner;
   }

   public final Continuation create(Object value, Continuation completion) {
      Uri uri = this.uri;
      // The copy shares owner and uri; the value argument is ignored.
      return (Continuation)(new LoadBitmapAction(this.owner, uri, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((LoadBitmapAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure the coroutine was resumed with, before any loading starts.
      ResultKt.throwOnFailure(result);
      Bitmap bm = ImageUtilsKt.loadBitmap(this.owner.getContext(), this.uri);
      // The loaded result replaces whatever image the state held before.
      this.owner.getResultImageState().setValue(bm);
      return Unit.INSTANCE;
   }
}
