/*
 * Click handler that drops calls arriving within 400 ms of the last accepted one, then emits
 * OnClickContent if enabled. The last accepted time lives in the MutableLongState, so every
 * handler given the same tracker shares one window.
 */
package app.grid;

import app.dispatch.MutableLongState;
import app.mescreen.OnClickContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ui.model.MeContentUiModel;
import androidx.compose.foundation.content.MediaType;

public final class ThrottledEmitAction implements Function0 {
   public final MutableLongState tracker;
   public final boolean enabled;
   public final Function1 listener;
   public final MeContentUiModel content;

   public ThrottledEmitAction(MutableLongState tracker, boolean enabled, Function1 listener, MeContentUiModel content) {
      this.tracker = tracker;
      this.enabled = enabled;
      this.listener = listener;
      this.content = content;
   }

   @Override
   public final Object invoke() {
      long currentTime = System.currentTimeMillis();
      MutableLongState lastEmit = this.tracker;
      // The gap must exceed 400 ms: with a last time of 1000, a call at 1400 is ignored and a call
      // at 1401 passes.
      if (currentTime - lastEmit.getLastEmitTime() > 400L) {
         // The time is stored before the enabled check, so a disabled handler still restarts the
         // window.
         lastEmit.setLastEmitTime(currentTime);

         if (this.enabled) {
            MeContentUiModel content = this.content;
            boolean isVideo = content.type == MediaType.VIDEO;
            OnClickContent onClickEvent = new OnClickContent(content, isVideo);
            this.listener.invoke(onClickEvent);
         }
      }

      return Unit.INSTANCE;
   }
}
