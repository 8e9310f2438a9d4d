/*
 * A suspend lambda that takes a Boolean and hides the player controls when that value is false.
 * create copies the value into a fresh instance's enabled field. invoke unboxes the argument,
 * builds that instance and runs its body at once with Unit. The body never suspends, so every call
 * finishes synchronously.
 */
package app.ui;

import coroutines.base.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.compose.PlayerController;

public final class ControllerAutoHideCollector extends SuspendLambda implements Function2 {
   /**
    * Set only through create. A false value here is what triggers hideControls.
    */
   public boolean enabled;
   public final PlayerController controller;

   public ControllerAutoHideCollector(PlayerController controller, Continuation2 continuation) {
      super(2, continuation);
      this.controller = controller;
   }

   public final Continuation2 create(Object value, Continuation2 continuation) {
      ControllerAutoHideCollector collector = new ControllerAutoHideCollector(this.controller, continuation);
      // Unboxing throws NullPointerException if a null value is passed.
      collector.enabled = ((Boolean)value).booleanValue();
      return collector;
   }

   public final Object invoke(Object value, Object continuation) {
      boolean flag = (Boolean)value;
      return ((ControllerAutoHideCollector)this.create((Boolean)flag, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Example: a value of true leaves the controls as they are; a value of false calls
      // hideControls once.
      if (!this.enabled) {
         this.controller.hideControls();
      }

      return Unit.INSTANCE;
   }
}
