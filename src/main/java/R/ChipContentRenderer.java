/*
 * Captures a chip's state, modifier, enabled flag, style, size, three long values and a composable
 * lambda so that the Compose runtime can re-run chip rendering as a two-argument function. The
 * constructor only stores these values. Each invoke call forwards them unchanged to
 * ChipRenderer.renderChip, together with the supplied Composer.
 */
package R;

import app.compose.core.ComposeModifier;

import app.functional.AbstractLambda;

import chips.ChipRenderer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import styles.ChipStyle;

public final class ChipContentRenderer extends AbstractLambda implements Function2 {
   public final ChipStyle style;
   public final BottomSheetNavigator state;
   public final boolean enabled;
   public final ComposableLambda shape;
   public final long tertiary;
   public final long primary;
   public final ComposeModifier modifier;
   public final float size;
   public final long secondary;

   /**
    * The trailing int parameter is neither stored nor read.
    */
   public ChipContentRenderer(BottomSheetNavigator state, ComposeModifier modifier, boolean enabled, ChipStyle style, float size, long primary, long secondary, long tertiary, ComposableLambda shape, int ignored) {
      // Arity 2 matches invoke's composer and changed arguments.
      super(2);
      this.state = state;
      this.modifier = modifier;
      this.enabled = enabled;
      this.style = style;
      this.size = size;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.shape = shape;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The incoming changed value is unboxed and then dropped. The flags passed on come from a
      // fixed constant, not from the caller's value.
      int changed = ComposeUtils.computeChangedFlags(113246217);
      long primary = this.primary;
      long secondary = this.secondary;
      // The arguments follow renderChip's parameter order, not the order the fields are declared
      // in.
      ChipRenderer.renderChip(this.state, this.modifier, this.enabled, this.style, this.size, primary, secondary, this.tertiary, this.shape, composer, changed);
      return Unit.INSTANCE;
   }
}
