/*
 * A pointer-input handler that builds a PanDecayLambda from its own seven fields, wraps it in an
 * x2_2, hands it to w2_2.g and reports that call's outcome.
 */
package app.ui2;

import app.dispatch.p1_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.gesture.w2_2;
import app.gesture.x2_2;

public final class DoubleTapZoomHandler implements PointerInputEventHandler {
   public final float minScale;
   public final float maxScale;
   public final p1_2 scaleState;
   public final a3.i1_2 offsetState;
   public final long contentSize;
   public final float maxX;
   public final float maxY;

   public DoubleTapZoomHandler(float minScale, float maxScale, p1_2 scaleState, a3.i1_2 offsetState, long contentSize, float maxX, float maxY) {
      this.minScale = minScale;
      this.maxScale = maxScale;
      this.scaleState = scaleState;
      this.offsetState = offsetState;
      this.contentSize = contentSize;
      this.maxX = maxX;
      this.maxY = maxY;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      // A new PanDecayLambda is created on each invoke, but each one reads and writes the same
      // captured scaleState and offsetState holders.
      PanDecayLambda handler = new PanDecayLambda(this.minScale, this.maxScale, this.scaleState, this.offsetState, this.contentSize, this.maxX, this.maxY);
      Object result = w2_2.g(scope, new x2_2(handler, null), continuation);
      // A COROUTINE_SUSPENDED result is returned as is, so the caller waits for resumption; any
      // other result is replaced by Unit.
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (result != suspended) {
         result = Unit.INSTANCE;
      }

      return result == suspended ? result : Unit.INSTANCE;
   }
}
