/*
 * Keeps the error, message, flag and service of a paused handleError call. On resumption
 * invokeSuspend records the value, sets bit 31 of resumeState and calls handleError on outer with
 * null, false and null plus itself.
 */
package app.enhance;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Suspend state for PhotoEnhancer.handleError.
 */
public final class ErrorContinuation extends ContinuationImpl {
   public Object result;
   public String message;
   public int resumeState;
   public boolean flag;
   public Throwable error;
   public PhotoEnhancer service;
   public final PhotoEnhancer outer;

   public ErrorContinuation(PhotoEnhancer enhancer, Continuation completion) {
      super(completion);
      this.outer = enhancer;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      this.resumeState |= 0x80000000;
      return this.outer.handleError(null, false, null, this);
   }
}
