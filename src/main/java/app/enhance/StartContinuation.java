/*
 * Only the service and the resume bookkeeping survive a pause in getIntegrityToken, which takes no
 * argument but this continuation; invokeSuspend stores the value, sets the top bit of resumeState
 * and re-enters it via outer.
 */
package app.enhance;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Suspend state for PhotoEnhancer.getIntegrityToken.
 */
public final class StartContinuation extends ContinuationImpl {
   public Object result;
   public int resumeState;
   public PhotoEnhancer service;
   public final PhotoEnhancer outer;

   public StartContinuation(PhotoEnhancer enhancer, Continuation completion) {
      super(completion);
      this.outer = enhancer;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      this.resumeState |= 0x80000000;
      return this.outer.getIntegrityToken(this);
   }
}
