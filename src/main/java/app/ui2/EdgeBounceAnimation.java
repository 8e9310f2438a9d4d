/*
 * Given a tap position, picks the next zoom step and an offset that puts the tapped point in the
 * middle of the visible area before zn.f_2.b is applied. It stores the two as a pair in
 * resultState; scaleState and offsetState are only read.
 */
package app.ui2;

import app.dispatch.p1_2;

import app.geometry.OffsetStates;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EdgeBounceAnimation implements Function1 {
   public final float minScale;
   public final float maxScale;
   public final float restScale;
   public final long offset;
   public final float maxX;
   public final float maxY;
   public final p1_2 scaleState;
   public final a3.i1_2 resultState;
   public final a3.i1_2 offsetState;

   public EdgeBounceAnimation(float minScale, float maxScale, float restScale, long offset, float maxX, float maxY, p1_2 scaleState, a3.i1_2 resultState, a3.i1_2 offsetState) {
      this.minScale = minScale;
      this.maxScale = maxScale;
      this.restScale = restScale;
      this.offset = offset;
      this.maxX = maxX;
      this.maxY = maxY;
      this.scaleState = scaleState;
      this.resultState = resultState;
      this.offsetState = offsetState;
   }

   @Override
   public final Object invoke(Object value) {
      u3.b_2 tap = (u3.b_2)value;
      p1_2 scale = this.scaleState;
      // Pick the target scale from the current one.
      float target;
      // Example with minScale 1 and maxScale 3: a current value of 0.8 gives target 1, 1.5 gives
      // 3, and 2.8 falls through to restScale.
      if (scale.h() < this.minScale * 0.9F) {
         target = this.minScale;
      } else if (scale.h() < 0.9F * this.maxScale) {
         target = this.maxScale;
      } else {
         target = this.restScale;
      }

      a3.i1_2 result = this.resultState;
      // This branch is also taken when the min or max choice happens to equal restScale; the
      // stored offset is then the packed value 0.
      if (target == this.restScale) {
         result.setValue(TuplesKt.to(target, new u3.b_2(0L)));
         return Unit.INSTANCE;
      } else {
         // The offset field is read as a size, with the width as a float in its high 32 bits and
         // the height in its low 32 bits.
         long size = this.offset;
         int widthBits = (int)(size >> 32);
         // A current scale or size of zero makes currentWidth zero, so tapX below becomes infinite
         // or NaN.
         float currentWidth = scale.h() * Float.intBitsToFloat(widthBits);
         int heightBits = (int)(size & 0xffffffffL);
         float currentHeight = scale.h() * Float.intBitsToFloat(heightBits);
         float targetWidth = Float.intBitsToFloat(widthBits) * target;
         float targetHeight = Float.intBitsToFloat(heightBits) * target;
         float visibleWidth = Math.min(targetWidth, this.maxX);
         float visibleHeight = Math.min(targetHeight, this.maxY);
         // Position of the tap relative to the scaled content, as a fraction of its size.
         float tapX = (Float.intBitsToFloat((int)(tap.a >> 32)) - Float.intBitsToFloat((int)(OffsetStates.getOffset(this.offsetState) >> 32))) / currentWidth;
         float tapY = (Float.intBitsToFloat((int)(tap.a & 0xffffffffL)) - Float.intBitsToFloat((int)(((u3.b_2)this.offsetState.getValue()).a & 0xffffffffL))) / currentHeight;
         // Example: width 1000 at scale 1, target 3, maxX 1000 and a tap at x 500 with offset 0
         // give tapX 0.5, targetWidth 3000 and offsetX -(1500 - 500) = -1000.
         float offsetX = -(targetWidth * tapX - visibleWidth / 2.0F);
         float offsetY = -(targetHeight * tapY - visibleHeight / 2.0F);
         // minX is 0 when the scaled content fits, and negative otherwise: 1000 - 3000 gives
         // -2000, which is passed to zn.f_2.b along with 0.
         float minX = targetWidth > this.maxX ? this.maxX - targetWidth : 0.0F;
         float minY = targetHeight > this.maxY ? this.maxY - targetHeight : 0.0F;
         float x = zn.f_2.b(offsetX, minX, 0.0F);
         float y = zn.f_2.b(offsetY, minY, 0.0F);
         // x goes in the high 32 bits and y in the low ones, the same layout as the size.
         long packed = Float.floatToRawIntBits(y) & 0xffffffffL | (long)Float.floatToRawIntBits(x) << 32;
         result.setValue(TuplesKt.to(target, new u3.b_2(packed)));
         return Unit.INSTANCE;
      }
   }
}
