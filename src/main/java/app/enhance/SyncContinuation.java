/*
 * Holds the id, names, config and two strings of a paused handleResponse call, plus two int state
 * fields.
 */
package app.enhance;

import ui.constraint.SizeBase;

import continuations.ContinuationBase;

/**
 * Suspend state for PhotoEnhancer.handleResponse.
 */
public final class SyncContinuation extends ContinuationBase {
   public Object value;
   public Object result;
   public int resumeState;
   public String id;
   public String name;
   public SizeBase config;
   public String first;
   public String second;
   public int resumeState2;
   public final PhotoEnhancer outer;

   public SyncContinuation(PhotoEnhancer enhancer, ContinuationBase completion) {
      super(completion);
      this.outer = enhancer;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // The top bit is set on resumeState2, not resumeState; handleResponse on outer is then
      // re-entered with three nulls and this.
      this.resumeState2 |= 0x80000000;
      return this.outer.handleResponse(null, null, null, this);
   }
}
