/*
 * A composable content lambda that re-invokes MiscUtils.renderSelectionRow with the layout state,
 * two composable lambdas, the controller, two flags and the captured change bits. Each call forces
 * bit 0 of those bits before passing them on. Every field is final and set once, so repeated
 * invocations render with identical arguments.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;
import app.functional.AbstractLambda;
import app.ui.util.MiscUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.compose.PlayerController;
import ui.compose.ThemeState;

public final class PlacementContentLambda extends AbstractLambda implements Function2 {
   public final ThemeState layoutState;
   public final ComposableLambda modifier;
   public final PlayerController controller;
   public final boolean enabled;
   public final boolean visible;
   public final ComposableLambda colors;
   /**
    * Change bits from the enclosing composition. They are combined with 1 on every invoke.
    */
   public final int changed;

   public PlacementContentLambda(ThemeState layoutState, ComposableLambda modifier, PlayerController controller, boolean enabled, boolean visible, ComposableLambda colors, int changed) {
      super(2);
      this.layoutState = layoutState;
      this.modifier = modifier;
      this.controller = controller;
      this.enabled = enabled;
      this.visible = visible;
      this.colors = colors;
      this.changed = changed;
   }

   public final Object invoke(Object composerObj, Object revision) {
      Composer composer = (Composer)composerObj;
      ((Number)revision).intValue();
      // Example: a changed value of 0 becomes 1 before updateChangedFlags sees it.
      int updatedChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
      ComposableLambda colors = this.colors;
      ComposableLambda modifier = this.modifier;
      PlayerController controller = this.controller;
      boolean enabled = this.enabled;
      boolean visible = this.visible;
      MiscUtils.renderSelectionRow(this.layoutState, modifier, controller, enabled, visible, colors, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
