/*
 * Builds no-argument click actions that launch a coroutine on a captured scope to act on a
 * PlayerController. The constructor overload chosen by argument order sets kind. Kind 0 launches a
 * ControllerHideCollector only while the controller is visible. Kind 1 always launches a
 * ControllerStateCollector.
 */
package app.ui;

import app.functional.AbstractLambda;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.compose.PlayerController;

public final class ControllerActionLambda extends AbstractLambda implements Function0 {
   public final int kind;
   public final CoroutineScope scope;
   public final PlayerController controller;

   /**
    * The scope-first overload produces kind 1, and the controller-first overload produces kind 0.
    */
   public ControllerActionLambda(CoroutineScope scope, PlayerController controller) {
      super(0);
      this.kind = 1;
      this.scope = scope;
      this.controller = controller;
   }

   public ControllerActionLambda(PlayerController controller, CoroutineScope scope) {
      super(0);
      this.kind = 0;
      this.controller = controller;
      this.scope = scope;
   }

   public final Object invoke() {
      switch (this.kind) {
         case 0:
            PlayerController controller = this.controller;
            // When the controls are not visible, nothing is launched and the action still returns
            // Unit.
            if (controller.isVisible()) {
               ControllerHideCollector hideCollector = new ControllerHideCollector(controller, null);
               CoroutineBuilders.launch$default(this.scope, null, null, hideCollector, 3);
            }

            return Unit.INSTANCE;
         default:
            ControllerStateCollector stateCollector = new ControllerStateCollector(this.controller, null);
            CoroutineBuilders.launch$default(this.scope, null, null, stateCollector, 3);
            // Unlike kind 0, this branch returns Boolean true rather than Unit.
            return true;
      }
   }
}
