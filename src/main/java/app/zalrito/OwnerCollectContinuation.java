/*
 * Holds the saved flag, owner reference and resume point for a suspended
 * ZalriToViewModel.showLimitDialog call.
 */
package app.zalrito;

import suspend.ContinuationBase;

public final class OwnerCollectContinuation extends ContinuationBase {
   public Object result;
   public boolean flag;
   public int label;
   public final ZalriToViewModel owner;
   public ZalriToViewModel ownerRef;

   public OwnerCollectContinuation(ZalriToViewModel owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the continuation as being resumed
      this.label |= 0x80000000;
      // Re-enters showLimitDialog with false and this continuation, so the call continues from the
      // saved label.
      return this.owner.showLimitDialog(false, this);
   }
}
