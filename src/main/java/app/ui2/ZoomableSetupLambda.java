/*
 * A Function2 that replays BeforeAfterKt.IntensityPanel with nine captured values and the composer
 * it is given.
 */
package app.ui2;

import app.beforeafter.BeforeAfterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ZoomableSetupLambda implements Function2 {
   public final o3.p_2 modifier;
   public final Function0 onReset;
   public final boolean enabled;
   public final int alignment;
   public final float padding;
   public final float paddingEnd;
   public final long contentSize;
   public final boolean reverse;
   public final Function1 onChange;

   /**
    * changedFlags is not stored; invoke passes the constant a3.l_2.M(49) instead, so any value
    * given here has no effect.
    */
   public ZoomableSetupLambda(o3.p_2 modifier, Function0 onReset, boolean enabled, int alignment, float padding, float paddingEnd, long contentSize, boolean reverse, Function1 onChange, int changedFlags) {
      this.modifier = modifier;
      this.onReset = onReset;
      this.enabled = enabled;
      this.alignment = alignment;
      this.padding = padding;
      this.paddingEnd = paddingEnd;
      this.contentSize = contentSize;
      this.reverse = reverse;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object value, Object changed) {
      a3.w_2 composer = (a3.w_2)value;
      // Two booleans and two floats sit among these positional arguments, so their order must
      // match the parameters of IntensityPanel exactly, or values are swapped without any error.
      BeforeAfterKt.IntensityPanel(this.modifier, this.onReset, this.enabled, this.alignment, this.padding, this.paddingEnd, this.contentSize, this.reverse, this.onChange, composer, a3.l_2.M(49));
      return Unit.INSTANCE;
   }
}
