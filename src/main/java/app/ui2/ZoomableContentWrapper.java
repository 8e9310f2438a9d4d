/*
 * A Function2 that replays ComposeHelpers.RoundedImageCard with a captured modifier, color, width
 * and content. It sets the low bit of the first flag word and passes it through a3.l_2.M, and
 * passes the second raw.
 */
package app.ui2;

import app.support.ComposeHelpers;
import app.state3.ResultBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ZoomableContentWrapper implements Function2 {
   public final o3.p_2 modifier;
   public final ResultBox color;
   public final float width;
   public final Function3 content;
   public final int changedFlags;
   public final int changedFlags2;

   public ZoomableContentWrapper(o3.p_2 modifier, ResultBox color, float width, Function3 content, int changedFlags, int changedFlags2) {
      this.modifier = modifier;
      this.color = color;
      this.width = width;
      this.content = content;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
   }

   @Override
   public final Object invoke(Object value, Object changed) {
      a3.w_2 composer = (a3.w_2)value;
      ComposeHelpers.RoundedImageCard(this.modifier, this.color, this.width, this.content, composer, a3.l_2.M(this.changedFlags | 1), this.changedFlags2);
      return Unit.INSTANCE;
   }
}
