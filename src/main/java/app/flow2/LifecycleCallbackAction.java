/*
 * Calls onStop on the stored gesture observer when classId is 0 and onCancel for any other id,
 * returning Unit either way.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleCallbackAction implements Function0 {
   /**
    * Chosen at construction; only 0 is tested.
    */
   public final int classId;
   public final GestureObserver receiver;

   public LifecycleCallbackAction(GestureObserver receiver, int classId) {
      this.classId = classId;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         case 0:
            this.receiver.onStop();
            return Unit.INSTANCE;
         default:
            this.receiver.onCancel();
            return Unit.INSTANCE;
      }
   }
}
