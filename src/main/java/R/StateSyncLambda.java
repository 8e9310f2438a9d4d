/*
 * Callback that applies a set of dialog states, held in a MutableState, to the owning
 * BottomSheetNavigator's transaction. Mode 0 uses its argument only for a cast and shows every
 * state in the current set. Any other mode shows or hides just the given state, depending on
 * whether the set contains it. The set is read at call time, so each call follows the latest value
 * of the state.
 */
package R;

import app.functional.AbstractLambda;

import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import navigation.DialogHolder;
import navigation.DialogState;
import navigation.DialogTransaction;

import androidx.compose.runtime.MutableState;

public final class StateSyncLambda extends AbstractLambda implements Function1 {
   public final MutableState stateFlow;
   public final BottomSheetNavigator owner;
   public final int mode;

   public StateSyncLambda(BottomSheetNavigator owner, MutableState stateFlow, int mode) {
      super(1);
      this.mode = mode;
      this.owner = owner;
      this.stateFlow = stateFlow;
   }

   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0:
         DialogState entry = (DialogState)value;
         // The MutableState must hold a Set; any other type makes this cast throw.
         Iterable entries = (Iterable)((Set)this.stateFlow.getValue());
         // The transaction is fetched once and reused for every entry in the loop.
         DialogTransaction transaction = this.owner.getTransaction();
         Iterator iterator = entries.iterator();

         while(iterator.hasNext()) {
            DialogState current = (DialogState)iterator.next();
            transaction.show(current);
         }

         return Unit.INSTANCE;
      default:
         DialogState target = (DialogState)value;
         // Membership is decided by the set's own equals and hashCode lookup. Absent states are
         // hidden, with false passed as the second argument.
         boolean contains = ((Set)this.stateFlow.getValue()).contains(target);
         DialogHolder holder = this.owner;
         if(contains) {
            holder.getTransaction().show(target);
         } else {
            holder.getTransaction().hide(target, false);
         }

         return Unit.INSTANCE;
      }
   }
}
