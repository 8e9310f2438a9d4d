/*
 * Keeps the request and service of a paused handleIntegrityError call; invokeSuspend saves the
 * resumed value, flags resumeState and re-enters that method through outer.
 */
package app.enhance;

import tasks.CleanupRequest;

import continuations.ContinuationBase;

/**
 * Suspend state for PhotoEnhancer.handleIntegrityError.
 */
public final class CleanupContinuation extends ContinuationBase {
   public Object result;
   public int resumeState;
   public CleanupRequest request;
   public PhotoEnhancer service;
   public final PhotoEnhancer outer;

   public CleanupContinuation(PhotoEnhancer enhancer, ContinuationBase completion) {
      super(completion);
      this.outer = enhancer;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // OR with 0x80000000 sets only the sign bit, so a resumeState of 1 becomes 0x80000001 while
      // the low bits stay intact.
      this.resumeState |= 0x80000000;
      return this.outer.handleIntegrityError(null, this);
   }
}
