/*
 * Flow collector that writes each emitted value into one MutableState and returns Unit without
 * suspending. The type field picks a branch, but every branch stores the value unchanged. Only
 * type 0 first casts the value to NavBackStackEntry.
 */
package R;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.MutableState;

public final class StateCollector implements FlowCollector {
   /**
    * Any int is accepted. Values outside 0 to 3 fall to the default branch, which behaves exactly
    * like cases 1 to 3.
    */
   public final int type;
   public final MutableState state;

   public StateCollector(MutableState state, int type) {
      this.type = type;
      this.state = state;
   }

   public Object emit(Object value, Continuation completion) {
      switch(this.type) {
      case 0:
         // The cast throws for any non-null value that is not a NavBackStackEntry.
         NavBackStackEntry entry = (NavBackStackEntry)value;
         this.state.setValue(entry);
         return Unit.INSTANCE;
      case 1:
         this.state.setValue(value);
         return Unit.INSTANCE;
      case 2:
         this.state.setValue(value);
         return Unit.INSTANCE;
      case 3:
         this.state.setValue(value);
         return Unit.INSTANCE;
      default:
         this.state.setValue(value);
         return Unit.INSTANCE;
      }
   }
}
