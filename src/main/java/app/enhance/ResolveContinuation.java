/*
 * Holds the service, name and sort key of a paused retryUpload call; invokeSuspend writes the
 * resumed value to result, ORs 0x80000000 into resumeState and calls retryUpload on outer with
 * null and itself.
 */
package app.enhance;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Suspend state for PhotoEnhancer.retryUpload.
 */
public final class ResolveContinuation extends ContinuationImpl {
   public PhotoEnhancer service;
   public String name;
   public Comparable sortKey;
   public Object result;
   public int resumeState;
   public final PhotoEnhancer outer;

   public ResolveContinuation(PhotoEnhancer enhancer, Continuation completion) {
      super(completion);
      this.outer = enhancer;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      this.resumeState |= 0x80000000;
      return this.outer.retryUpload(null, this);
   }
}
