/*
 * A Function2 that captures every argument of BeforeAfterKt.BeforeAfterSlider at construction and
 * replays the call with the composer it is given. The three flag words are handled differently:
 * the first gets its low bit set and goes through a3.l_2.M, the second goes through a3.l_2.M
 * unchanged, and the third is passed raw.
 */
package app.ui2;

import app.beforeafter.BeforeAfterKt;
import app.state3.ResultBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZoomableContentLambda implements Function2 {
   public final o3.p_2 modifier;
   public final ResultBox startColor;
   public final ResultBox endColor;
   public final float initialScale;
   public final float maxScale;
   public final float minPan;
   public final float maxPan;
   public final boolean enabled;
   public final long contentAlignment;
   public final LoaderSource zoomState;
   public final long contentSize;
   public final ResultBox indicatorColor;
   public final int indicatorCount;
   public final int indicatorSpacing;
   public final boolean reverse;
   public final boolean clip;
   public final Function0 onReset;
   public final Function0 onFling;
   public final int changedFlags;
   public final int changedFlags2;
   public final int changedFlags3;

   /**
    * Takes the slider arguments in the order BeforeAfterSlider receives them, followed by the
    * three flag words; all are stored in final fields and never changed.
    */
   public ZoomableContentLambda(o3.p_2 modifier, ResultBox startColor, ResultBox endColor, float initialScale, float maxScale, float minPan, float maxPan, boolean enabled, long contentAlignment, LoaderSource zoomState, long contentSize, ResultBox indicatorColor, int indicatorCount, int indicatorSpacing, boolean reverse, boolean clip, Function0 onReset, Function0 onFling, int changedFlags, int changedFlags2, int changedFlags3) {
      this.modifier = modifier;
      this.startColor = startColor;
      this.endColor = endColor;
      this.initialScale = initialScale;
      this.maxScale = maxScale;
      this.minPan = minPan;
      this.maxPan = maxPan;
      this.enabled = enabled;
      this.contentAlignment = contentAlignment;
      this.zoomState = zoomState;
      this.contentSize = contentSize;
      this.indicatorColor = indicatorColor;
      this.indicatorCount = indicatorCount;
      this.indicatorSpacing = indicatorSpacing;
      this.reverse = reverse;
      this.clip = clip;
      this.onReset = onReset;
      this.onFling = onFling;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
      this.changedFlags3 = changedFlags3;
   }

   @Override
   public final Object invoke(Object value, Object changed) {
      a3.w_2 composer = (a3.w_2)value;
      // Several arguments share a type (float, long, boolean or ResultBox), so reordering them
      // would silently pass values to the wrong parameters.
      BeforeAfterKt.BeforeAfterSlider(this.modifier, this.startColor, this.endColor, this.initialScale, this.maxScale, this.minPan, this.maxPan, this.enabled, this.contentAlignment, this.zoomState, this.contentSize, this.indicatorColor, this.indicatorCount, this.indicatorSpacing, this.reverse, this.clip, this.onReset, this.onFling, composer, a3.l_2.M(this.changedFlags | 1), a3.l_2.M(this.changedFlags2), this.changedFlags3);
      return Unit.INSTANCE;
   }
}
