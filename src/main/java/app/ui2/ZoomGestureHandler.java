/*
 * A pointer-input handler that passes v2_2.e two objects: an EdgeBounceAnimation built from its
 * first nine fields, and an r1.q_2 built from offset, size and the two offset and scale holders.
 */
package app.ui2;

import app.dispatch.p1_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.gesture.v2_2;

public final class ZoomGestureHandler implements PointerInputEventHandler {
   public final float minScale;
   public final float maxScale;
   public final float restScale;
   public final long offset;
   public final float maxX;
   public final float maxY;
   public final p1_2 scaleState;
   public final a3.i1_2 resultState;
   public final a3.i1_2 offsetState;
   /**
    * Used only for the r1.q_2 argument; EdgeBounceAnimation never sees it.
    */
   public final long size;

   public ZoomGestureHandler(float minScale, float maxScale, float restScale, long offset, float maxX, float maxY, p1_2 scaleState, a3.i1_2 resultState, a3.i1_2 offsetState, long size) {
      this.minScale = minScale;
      this.maxScale = maxScale;
      this.restScale = restScale;
      this.offset = offset;
      this.maxX = maxX;
      this.maxY = maxY;
      this.scaleState = scaleState;
      this.resultState = resultState;
      this.offsetState = offsetState;
      this.size = size;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      // Both objects share the same scaleState and offsetState; the null and 6 arguments are
      // passed to v2_2.e unchanged.
      Object result = v2_2.e(scope, new EdgeBounceAnimation(this.minScale, this.maxScale, this.restScale, this.offset, this.maxX, this.maxY, this.scaleState, this.resultState, this.offsetState), null, new r1.q_2(this.offset, this.size, this.scaleState, this.offsetState), continuation, 6);
      // COROUTINE_SUSPENDED is returned as is; any other result becomes Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
