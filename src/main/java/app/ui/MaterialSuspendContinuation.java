/*
 * Holds the suspended state of a_2.a and re-enters it on resumption, passing this object as the
 * continuation.
 */
package app.ui;

import coroutines.base.BaseContinuation;
import coroutines.base.Continuation2;

public final class MaterialSuspendContinuation extends BaseContinuation {
   public Object result;
   public int label;

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The bitwise OR sets only the sign bit, leaving the lower bits of label unchanged.
      this.label |= Integer.MIN_VALUE;
      return androidx.compose.material3.internal.a_2.a(null, null, this);
   }

   public MaterialSuspendContinuation(Continuation2 completion) {
      super(completion);
   }
}
