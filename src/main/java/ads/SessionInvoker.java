/*
 * Re-entry callback for a composable call: when Compose invokes it with a composer, it forwards
 * the captured navigation state, strings and counters to the presenter's renderControlledAd.
 */
package ads;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.NavigationController;

public final class SessionInvoker implements Function2 {
   public final AdPresenter handler;

   public final NavigationController state;

   public final String label;

   public final String tag;

   public final String text;

   public final int flags;

   public final int count;

   /**
    * Arguments are stored shifted by name: text goes to tag, serverData to text, isMuted to flags
    * and mediationAd to count.
    */
   public SessionInvoker(AdPresenter handler, NavigationController state, String label, String text, String serverData, int isMuted, int mediationAd) {
      super();
      this.handler = handler;
      this.state = state;
      this.label = label;
      this.tag = text;
      this.text = serverData;
      this.flags = isMuted;
      this.count = mediationAd;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).getClass();
      // ORing 1 sets the low bit before the update, so flags 6 becomes 7; the incoming changed
      // value is only cast and otherwise ignored.
      int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
      String currentText = this.text;
      int currentCount = this.count;
      this.handler.renderControlledAd(this.state, this.label, this.tag, currentText, currentComposer, updatedFlags, currentCount);
      return Unit.INSTANCE;
   }
}
