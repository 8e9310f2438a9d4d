/*
 * A suspend lambda launched by ControllerActionLambda kind 0 to hide the player controls. create
 * ignores its value and builds a fresh instance bound to the same controller. invoke runs that
 * instance's body immediately with Unit. The body calls hideControls unconditionally and returns
 * without suspending.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;
import coroutines.base.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.compose.PlayerController;

public final class ControllerHideCollector extends SuspendLambda implements Function2 {
   public final PlayerController controller;

   public ControllerHideCollector(PlayerController controller, Continuation2 continuation) {
      super(2, continuation);
      this.controller = controller;
   }

   public final Continuation2 create(Object value, Continuation2 continuation) {
      return new ControllerHideCollector(this.controller, continuation);
   }

   public final Object invoke(Object scope, Object continuation) {
      // The cast requires the first argument to be a CoroutineScope, although create never reads
      // it.
      return ((ControllerHideCollector)this.create((CoroutineScope)scope, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      this.controller.hideControls();
      return Unit.INSTANCE;
   }
}
