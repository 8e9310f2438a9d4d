/*
 * Error callback that runs onFailure when the captured sheet state is not visible; the Throwable
 * itself is only cast, never read.
 */
package ui.compose;

import app.functional.AbstractLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FailureHandler extends AbstractLambda implements Function1 {
   public final int kind;

   public final SheetState shape;
   public final Function0 onFailure;

   public FailureHandler(SheetState shape, Function0 onFailure, int kind) {
      super(1);
      this.kind = kind;
      this.shape = shape;
      this.onFailure = onFailure;
   }

   @Override
   public Object invoke(Object arg) {
      // Both kinds share one body, so kind does not affect the outcome.
      switch (this.kind) {
         case 0: {
            Throwable error = (Throwable)arg;
            // Because visibility is checked first, a failure while the sheet is still shown does
            // not trigger onFailure.
            if (!this.shape.isVisible()) {
               this.onFailure.invoke();
            }

            return Unit.INSTANCE;
         }

         default: {
            Throwable error = (Throwable)arg;
            if (!this.shape.isVisible()) {
               this.onFailure.invoke();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
