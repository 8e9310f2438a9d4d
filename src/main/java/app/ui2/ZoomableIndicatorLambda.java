/*
 * Replays UiComponents.SectionTitle with the captured kind.
 */
package app.ui2;

import app.beforeafter.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZoomableIndicatorLambda implements Function2 {
   public final int kind;

   /**
    * changedFlags is not stored; invoke passes a3.l_2.M(1) instead, whatever value is given here.
    */
   public ZoomableIndicatorLambda(int kind, int changedFlags) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value, Object changed) {
      a3.w_2 composer = (a3.w_2)value;
      UiComponents.SectionTitle(this.kind, a3.l_2.M(1), composer);
      return Unit.INSTANCE;
   }
}
