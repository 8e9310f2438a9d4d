/*
 * A Function2 that replays BeforeAfterKt.CaptionBar with a captured modifier, corner radius, label
 * and click action.
 */
package app.ui2;

import app.beforeafter.BeforeAfterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZoomableLabelLambda implements Function2 {
   public final o3.p_2 modifier;
   public final float cornerRadius;
   public final String label;
   public final Function0 onClick;

   /**
    * changedFlags is discarded; invoke passes a3.l_2.M(1) whatever value is given here.
    */
   public ZoomableLabelLambda(o3.p_2 modifier, float cornerRadius, String label, Function0 onClick, int changedFlags) {
      this.modifier = modifier;
      this.cornerRadius = cornerRadius;
      this.label = label;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object value, Object changed) {
      // Only the first argument, cast to a3.w_2, is used.
      a3.w_2 composer = (a3.w_2)value;
      BeforeAfterKt.CaptionBar(this.modifier, this.cornerRadius, this.label, this.onClick, composer, a3.l_2.M(1));
      return Unit.INSTANCE;
   }
}
