/*
 * Resumption record for TimedToggleCoroutine.toggle: on resume it stores the result, sets the top
 * bit of state and calls toggle again with this continuation and null or zero arguments.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZoomContinuation extends ContinuationImpl {
   public o1.c_2 savedTarget;
   public Object result;
   public int state;

   public ZoomContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return TimedToggleCoroutine.toggle(null, 0.0F, null, null, this);
   }
}
