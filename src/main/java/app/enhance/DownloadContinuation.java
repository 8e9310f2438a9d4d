/*
 * Holds the strings, flag and intermediate objects of a paused uploadPhoto call; invokeSuspend
 * stores the resumed value in result, sets the top bit of resumeState and calls uploadPhoto on
 * outer again, passing null or false for every argument except this continuation.
 */
package app.enhance;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Suspend state for PhotoEnhancer.uploadPhoto.
 */
public final class DownloadContinuation extends ContinuationImpl {
   public Object data;
   public Object result;
   public Object value;
   public String name;
   public String path;
   public String token;
   public int resumeState;
   public boolean flag;
   public PhotoEnhancer service;
   public final PhotoEnhancer outer;

   public DownloadContinuation(PhotoEnhancer enhancer, Continuation completion) {
      super(completion);
      this.outer = enhancer;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      this.resumeState |= 0x80000000;
      return this.outer.uploadPhoto(null, null, null, null, false, this);
   }
}
