/*
 * Applies one transform-gesture step. It multiplies the value in scaleState by the zoom factor,
 * recomputes the offset from the centroid and the pan, and writes the result to offsetState.
 */
package app.ui2;

import app.dispatch.p1_2;

import app.geometry.OffsetStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class PanDecayLambda implements Function4 {
   public final float minScale;
   public final float maxScale;
   public final p1_2 scaleState;
   public final a3.i1_2 offsetState;
   public final long contentSize;
   public final float maxX;
   public final float maxY;

   public PanDecayLambda(float minScale, float maxScale, p1_2 scaleState, a3.i1_2 offsetState, long contentSize, float maxX, float maxY) {
      this.minScale = minScale;
      this.maxScale = maxScale;
      this.scaleState = scaleState;
      this.offsetState = offsetState;
      this.contentSize = contentSize;
      this.maxX = maxX;
      this.maxY = maxY;
   }

   @Override
   public final Object invoke(Object centroidValue, Object panValue, Object zoomValue, Object rotationValue) {
      u3.b_2 centroid = (u3.b_2)centroidValue;
      u3.b_2 pan = (u3.b_2)panValue;
      float zoom = (Float)zoomValue;
      p1_2 scale = this.scaleState;
      // Read before the scale is updated, so pan, offset and centroid are combined with the
      // pre-gesture scale.
      float oldScale = scale.h();
      // The product is passed to zn.f_2.b with minScale and maxScale before being written back
      // through i.
      scale.i(zn.f_2.b(scale.h() * zoom, this.minScale, this.maxScale));
      long scaledPan = u3.b_2.b(pan.a, oldScale);
      long scaledOffset = u3.b_2.b(OffsetStates.getOffset(this.offsetState), oldScale);
      long scaledCentroid = u3.b_2.b(centroid.a, oldScale);
      // Rescale the offset around the gesture centroid and add the pan.
      long offset = u3.b_2.i(u3.b_2.h(u3.b_2.g(u3.b_2.h(scaledOffset, u3.b_2.b(centroid.a, scale.h())), scaledCentroid), scaledPan), scale.h());
      // Bounds use the updated scale: a width of 800 at scale 2 with maxX 1000 gives 1600, so minX
      // is -600; a scaled width of 1000 or less gives 0.
      float width = Float.intBitsToFloat((int)(this.contentSize >> 32)) * scale.h();
      float minX = width > this.maxX ? this.maxX - width : 0.0F;
      float height = Float.intBitsToFloat((int)(this.contentSize & 0xffffffffL)) * scale.h();
      float minY = height > this.maxY ? this.maxY - height : 0.0F;
      float x = zn.f_2.b(Float.intBitsToFloat((int)(offset >> 32)), minX, 0.0F);
      float y = zn.f_2.b(Float.intBitsToFloat((int)(offset & 0xffffffffL)), minY, 0.0F);
      // x goes in the high 32 bits and y in the low ones.
      long packed = (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
      this.offsetState.setValue(new u3.b_2(packed));
      return Unit.INSTANCE;
   }
}
