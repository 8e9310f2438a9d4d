/*
 * Continuation that stores the value it is resumed with and re-enters
 * PurchaseAcknowledger.acknowledgePurchase, passing itself back in.
 */
package app.billing5;

import app.coroutines.Continuation2;

public final class SuspendStateMachine extends Continuation2 {

   public final PurchaseAcknowledger machine;
   
   public Object result;
   public int state;

   public SuspendStateMachine(PurchaseAcknowledger machine, Continuation2 completion) {
      super(completion);
      this.machine = machine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of state, which makes it negative, before this same object is handed to
      // the call.
      this.state |= (1 << 31);
      return machine.acknowledgePurchase(null, this);
   }
}
