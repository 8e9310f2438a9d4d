/*
 * Holds the suspended state of an OcclusionRepository.dragTo call. The call is re-entered with
 * this object when it resumes.
 */
package app.ui;

import app.occlusion.OcclusionRepository;

import coroutines.base.BaseContinuation;

public final class DragContinuation extends BaseContinuation {
   public Object result;
   public final OcclusionRepository owner;
   public OcclusionRepository cachedOwner;
   public int label;

   public DragContinuation(OcclusionRepository owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Keeps the resumed value, sets only the sign bit of label, and calls dragTo again with null
    * for both leading arguments.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.dragTo(null, null, this);
   }
}
