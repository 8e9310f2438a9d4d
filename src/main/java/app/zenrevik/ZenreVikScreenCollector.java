/*
 * A suspend lambda that sends one of two access-screen routes to a DialogHost. photoScreen chooses
 * between "photo_access_screen" and "user_photo_access_screen". create ignores its value and
 * copies both captured fields into a fresh instance. invoke runs that instance's body at once with
 * Unit. The body only calls launchInLifecycle and returns Unit without suspending, so each
 * invocation sends exactly one route.
 */
package app.zenrevik;

import app.common.AppUtils;
import app.ui.dialog.DialogHost;
import app.ui.util.MiscUtils;

import kotlinx.coroutines.CoroutineScope;
import coroutines.base.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZenreVikScreenCollector extends SuspendLambda implements Function2 {
   public final boolean photoScreen;
   public final DialogHost messages;

   public ZenreVikScreenCollector(boolean photoScreen, DialogHost messages, Continuation2 continuation) {
      super(2, continuation);
      this.photoScreen = photoScreen;
      this.messages = messages;
   }

   public final Continuation2 create(Object value, Continuation2 continuation) {
      return new ZenreVikScreenCollector(this.photoScreen, this.messages, continuation);
   }

   public final Object invoke(Object scope, Object continuation) {
      // The first argument must be a CoroutineScope for the cast, though it is otherwise unused.
      return ((ZenreVikScreenCollector)this.create((CoroutineScope)scope, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, before any route is launched.
      ResultKt.throwOnFailure(result);
      // true sends "photo_access_screen"; false sends "user_photo_access_screen".
      if (this.photoScreen) {
         MiscUtils.launchInLifecycle((DialogHost)this.messages, AppUtils.toSimpleRoute("photo_access_screen"));
      } else {
         MiscUtils.launchInLifecycle((DialogHost)this.messages, AppUtils.toSimpleRoute("user_photo_access_screen"));
      }
      return Unit.INSTANCE;
   }
}
