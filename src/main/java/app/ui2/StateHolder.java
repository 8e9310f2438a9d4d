/*
 * Holds one final c2.e0_2; kind 0 of DispatchingFunction2 casts its receiver to this type.
 */
package app.ui2;

public final class StateHolder {
   public final c2.e0_2 state;

   public StateHolder(c2.e0_2 state) {
      this.state = state;
   }
}
