/*
 * Implements b8.t0_2 with an empty g, so calls have no effect.
 */
package app.ui2;

public final class NoOpListener implements b8.t0_2 {
   @Override
   public final void g(int value) {
   }
}
