/*
 * Stores two strings and two objects across a pause in startTransformation; invokeSuspend saves
 * the resumed value, turns on the high bit of resumeState and calls startTransformation on outer
 * with three nulls and itself.
 */
package app.enhance;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Suspend state for PhotoEnhancer.startTransformation.
 */
public final class PersistContinuation extends ContinuationImpl {
   public Object result;
   public int resumeState;
   public Object third;
   public Object value;
   public String first;
   public String second;
   public final PhotoEnhancer outer;

   public PersistContinuation(PhotoEnhancer enhancer, Continuation completion) {
      super(completion);
      this.outer = enhancer;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      this.resumeState |= 0x80000000;
      return this.outer.startTransformation(null, null, null, this);
   }
}
