/*
 * A Function2 that replays BeforeAfterKt.SliderHint with a captured modifier and three floats.
 */
package app.ui2;

import app.beforeafter.BeforeAfterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZoomableSpacingLambda implements Function2 {
   public final o3.p_2 modifier;
   public final float minScale;
   public final float maxScale;
   public final float overscroll;

   /**
    * changedFlags is dropped; invoke passes a3.l_2.M(1) whatever value is given here.
    */
   public ZoomableSpacingLambda(o3.p_2 modifier, float minScale, float maxScale, float overscroll, int changedFlags) {
      this.modifier = modifier;
      this.minScale = minScale;
      this.maxScale = maxScale;
      this.overscroll = overscroll;
   }

   @Override
   public final Object invoke(Object value, Object changed) {
      a3.w_2 composer = (a3.w_2)value;
      // The three floats are positional, so swapping minScale, maxScale or overscroll changes the
      // result with no error.
      BeforeAfterKt.SliderHint(this.modifier, this.minScale, this.maxScale, this.overscroll, composer, a3.l_2.M(1));
      return Unit.INSTANCE;
   }
}
