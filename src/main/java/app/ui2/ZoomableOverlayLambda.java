/*
 * A Function2 that replays UiComponents.SizedContent with captured content, width, modifier and
 * height. The first flag word gets its low bit set and goes through a3.l_2.M, and the second is
 * passed raw.
 */
package app.ui2;

import app.beforeafter.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZoomableOverlayLambda implements Function2 {
   public final Object content;
   public final float width;
   public final o3.p_2 modifier;
   public final float height;
   public final int changedFlags;
   public final int changedFlags2;

   public ZoomableOverlayLambda(Object content, float width, o3.p_2 modifier, float height, int changedFlags, int changedFlags2) {
      this.content = content;
      this.width = width;
      this.modifier = modifier;
      this.height = height;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
   }

   @Override
   public final Object invoke(Object value, Object changed) {
      a3.w_2 composer = (a3.w_2)value;
      UiComponents.SizedContent(this.content, this.width, this.modifier, this.height, composer, a3.l_2.M(this.changedFlags | 1), this.changedFlags2);
      return Unit.INSTANCE;
   }
}
