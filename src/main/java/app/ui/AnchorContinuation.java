/*
 * Holds the suspended state of an AnchorOwner.resolveAnchor call, so that when the awaited work
 * finishes the same call is re-entered with this object as its continuation.
 */
package app.ui;

import app.ui.anchor.AnchorOwner;

import coroutines.base.BaseContinuation;
import coroutines.base.Continuation2;

public final class AnchorContinuation extends BaseContinuation {
   public Object first;
   public Object second;
   public final AnchorOwner owner;
   public AnchorOwner cachedOwner;
   public int label;

   public AnchorContinuation(AnchorOwner owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Stores the resumed value in second, then re-enters resolveAnchor with a null first argument.
    * Only the sign bit of label is set; the lower bits are kept.
    */
   public final Object invokeSuspend(Object result) {
      this.second = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resolveAnchor(null, this);
   }
}
