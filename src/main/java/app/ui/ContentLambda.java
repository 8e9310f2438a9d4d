/*
 * Composable content lambdas that re-invoke one of two render functions with captured arguments.
 * The constructor used fixes kind, and the same Object fields carry different types for each kind.
 * For kind 0 they carry a ThemeState, PlayerController, CoroutineScope and ComposableLambda. For
 * kind 1 they carry a ComposeHost, StateHolder, StateOwner and String. invoke casts each field
 * back to the type of its kind, marks the change flags, and forwards everything together with the
 * Composer.
 */
package app.ui;

import app.compose.core.ComposeHost;
import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.functional.AbstractLambda;
import app.ui.state.StateHolder;
import app.ui.state.StateOwner;
import app.ui.util.MiscUtils;
import app.ui2.ThemeDefaults;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.compose.PlayerController;
import ui.compose.ThemeState;

public final class ContentLambda extends AbstractLambda implements Function2 {
   /**
    * 0 for the ThemeState constructor, 1 for the ComposeHost one. invoke also sends any other
    * value to the kind 1 branch.
    */
   public final int kind;
   public final boolean enabled;
   /**
    * Change bits captured from the enclosing composition. They are set again with bit 0 before
    * each forward call.
    */
   public final int changed;
   public final Object state;
   public final Object controller;
   public final Object scope;
   public final Object modifier;

   public ContentLambda(ThemeState state, PlayerController controller, CoroutineScope scope, boolean enabled, ComposableLambda modifier, int changed) {
      super(2);
      this.kind = 0;
      this.state = state;
      this.controller = controller;
      this.scope = scope;
      this.enabled = enabled;
      this.modifier = modifier;
      this.changed = changed;
   }

   public ContentLambda(boolean enabled, ComposeHost state, StateHolder controller, StateOwner scope, String modifier, int changed) {
      super(2);
      this.kind = 1;
      this.enabled = enabled;
      this.state = state;
      this.controller = controller;
      this.scope = scope;
      this.modifier = modifier;
      this.changed = changed;
      ComposableLambda defaultStyle = ThemeDefaults.defaultStyle;
   }

   public final Object invoke(Object composerObj, Object revision) {
      Object modifier = this.modifier;
      Object state = this.state;
      Object scope = this.scope;
      Object controller = this.controller;
      int changed = this.changed;
      switch (this.kind) {
         case 0: {
            // The argument order differs from the field names: state holds the ThemeState, scope
            // the CoroutineScope, and modifier the content lambda.
            Composer composer = (Composer)composerObj;
            ((Number)revision).intValue();
            // The low bit is forced on before updateChangedFlags, so the re-invoked function gets
            // at least that bit, even when changed was 0.
            int updatedChanged = ComposeUtils.updateChangedFlags(changed | 1);
            ComposableLambda content = (ComposableLambda)modifier;
            PlayerController playerController = (PlayerController)controller;
            CoroutineScope coroutineScope = (CoroutineScope)scope;
            MiscUtils.renderPlanSection((ThemeState)state, playerController, coroutineScope, this.enabled, content, composer, updatedChanged);
            return Unit.INSTANCE;
         }
         default: {
            // Reached for kind 1. Here modifier holds a String and state holds a ComposeHost, so a
            // wrong kind would fail at these casts with ClassCastException.
            Composer composer = (Composer)composerObj;
            ((Number)revision).intValue();
            int updatedChanged = ComposeUtils.updateChangedFlags(changed | 1);
            ComposableLambda defaultStyle = ThemeDefaults.defaultStyle;
            StateHolder stateHolder = (StateHolder)controller;
            StateOwner stateOwner = (StateOwner)scope;
            androidx.compose.animation.b_2.b(this.enabled, (ComposeHost)state, stateHolder, stateOwner, (String)modifier, composer, updatedChanged);
            return Unit.INSTANCE;
         }
      }
   }
}
