/*
 * A Function0 that runs a wrapped Function0 and returns a result chosen by an integer kind.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingAction implements Function0 {
   /**
    * Selects the branch in invoke: kinds 4 and 5 return Boolean.TRUE, and all others, including
    * unknown values, return Unit.
    */
   public final int kind;
   public final Function0 action;

   public DispatchingAction(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      // In each branch the action runs before the return value is produced.
      switch (this.kind) {
         case 0:
            this.action.invoke();
            return Unit.INSTANCE;
         case 1:
            this.action.invoke();
            return Unit.INSTANCE;
         case 2:
            this.action.invoke();
            return Unit.INSTANCE;
         case 3:
            // Only kind 3 tolerates a null action; every other kind calls it directly and throws
            // NullPointerException on null.
            Function0 action = this.action;
            if (action != null) {
               action.invoke();
            }

            return Unit.INSTANCE;
         case 4:
            this.action.invoke();
            return Boolean.TRUE;
         case 5:
            this.action.invoke();
            return Boolean.TRUE;
         case 6:
            this.action.invoke();
            return Unit.INSTANCE;
         case 7:
            this.action.invoke();
            return Unit.INSTANCE;
         default:
            this.action.invoke();
            return Unit.INSTANCE;
      }
   }
}
