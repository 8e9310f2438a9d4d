/*
 * Suspension state for VideoPreloadViewModel.clearState: on resume it stores the result, sets the
 * sign bit of label, and calls clearState again with the owner and itself.
 */
package app.preload;

import app.tasks.BaseContinuation;

public final class PresetResultContinuation extends BaseContinuation {
   public Object result;
   public int label;
   public final VideoPreloadViewModel owner;

   public PresetResultContinuation(VideoPreloadViewModel owner, BaseContinuation $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= -2147483648;
      return VideoPreloadViewModel.clearState(this.owner, this);
   }
}
