/*
 * Holds the saved locals and the resume point for a suspended DispatchingCollector.dispatch call,
 * so that call can continue where it stopped when the coroutine resumes.
 */
package R;

import ai.avatars.screen.DispatchingCollector;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import suspend.ContinuationBase;

public final class CollectContinuation extends ContinuationBase {
   public Object value;
   public Object result;
   public int label;
   public final DispatchingCollector owner;
   public FlowCollector collector;

   public CollectContinuation(DispatchingCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the continuation as being resumed
      this.label |= 0x80000000;
      // Passing this continuation back lets dispatch read the saved label and fields rather than
      // start from the beginning.
      return this.owner.dispatch((FlowCollector)null, this);
   }
}
