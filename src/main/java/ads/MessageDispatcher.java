/*
 * Deferred action that logs its stored message through the target presenter's analytics provider
 * when invoked, skips the call when the message is null, and always returns Unit.
 */
package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageDispatcher implements Function0 {
   public final int kind;

   public final String message;

   public final AdPresenter target;

   public MessageDispatcher(String message, AdPresenter target, int kind) {
      super();
      this.kind = kind;
      this.message = message;
      this.target = target;
   }

   @Override
   public Object invoke() {
      // Both branches run the same code, so kind does not change what is logged.
      switch (this.kind) {
         case 0: {
            String currentMessage = this.message;
            if (currentMessage != null) {
               this.target.analyticsProvider.logEvent(currentMessage);
            }

            return Unit.INSTANCE;
         }

         default: {
            String currentMessage = this.message;
            if (currentMessage != null) {
               this.target.analyticsProvider.logEvent(currentMessage);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
