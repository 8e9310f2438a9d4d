/*
 * Carries two objects, a value, a name and the service of a paused downloadTransformedPhoto call;
 * invokeSuspend keeps the resumed value in result, flags resumeState with 0x80000000 and calls the
 * method on outer again with four nulls and itself.
 */
package app.enhance;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Suspend state for PhotoEnhancer.downloadTransformedPhoto.
 */
public final class UploadContinuation extends ContinuationImpl {
   public Object result;
   public Object first;
   public int resumeState;
   public Object second;
   public Object value;
   public String name;
   public PhotoEnhancer service;
   public final PhotoEnhancer outer;

   public UploadContinuation(PhotoEnhancer enhancer, Continuation completion) {
      super(completion);
      this.outer = enhancer;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      this.resumeState |= 0x80000000;
      return this.outer.downloadTransformedPhoto(null, null, null, null, this);
   }
}
