/*
 * Applies one frame of a scale animation. It interpolates scaleState between startScale and
 * endScale by the given fraction and derives a matching offset from pivot and startOffset.
 */
package app.ui2;

import app.dispatch.p1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaleAnimationUpdate implements Function2 {
   public final float startScale;
   public final Float endScale;
   public final long pivot;
   public final u3.b_2 startOffset;
   public final p1_2 scaleState;
   public final long maxOffset;
   public final float maxX;
   public final float maxY;
   public final a3.i1_2 offsetState;

   public ScaleAnimationUpdate(float startScale, Float endScale, long pivot, u3.b_2 startOffset, p1_2 scaleState, long maxOffset, float maxX, float maxY, a3.i1_2 offsetState) {
      this.startScale = startScale;
      this.endScale = endScale;
      this.pivot = pivot;
      this.startOffset = startOffset;
      this.scaleState = scaleState;
      this.maxOffset = maxOffset;
      this.maxX = maxX;
      this.maxY = maxY;
      this.offsetState = offsetState;
   }

   @Override
   public final Object invoke(Object value, Object velocity) {
      float fraction = (Float)value;
      // A fraction of exactly zero leaves both states untouched.
      if (fraction == 0.0F) {
         return Unit.INSTANCE;
      } else {
         // Unboxes endScale, so a null value throws NullPointerException; the second invoke
         // argument is never read.
         float end = this.endScale;
         float start = this.startScale;
         p1_2 scale = this.scaleState;
         // Example: start 1, end 3 and fraction 0.5 give 2 * 0.5 + 1 = 2.
         scale.i((end - start) * fraction + start);
         long target = this.startOffset.a;
         long offset = u3.b_2.h(this.pivot, u3.b_2.i(u3.b_2.g(target, this.pivot), fraction));
         // Clamp the offset to the range the scaled content allows.
         float width = Float.intBitsToFloat((int)(this.maxOffset >> 32)) * scale.h();
         float minX = width > this.maxX ? this.maxX - width : 0.0F;
         float height = Float.intBitsToFloat((int)(this.maxOffset & 0xffffffffL)) * scale.h();
         float minY = height > this.maxY ? this.maxY - height : 0.0F;
         float x = zn.f_2.b(Float.intBitsToFloat((int)(offset >> 32)), minX, 0.0F);
         float y = zn.f_2.b(Float.intBitsToFloat((int)(offset & 0xffffffffL)), minY, 0.0F);
         // x goes in the high 32 bits and y in the low ones.
         long packed = Float.floatToRawIntBits(y) & 0xffffffffL | (long)Float.floatToRawIntBits(x) << 32;
         this.offsetState.setValue(new u3.b_2(packed));
         return Unit.INSTANCE;
      }
   }
}
