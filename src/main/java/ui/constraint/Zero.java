/*
 * Shared ZERO instance is a SizeBase built from the value 0.
 */
package ui.constraint;

public final class Zero extends SizeBase {
   public static final Zero ZERO = new Zero(0);

   public Zero(int value) {
      super(value);
   }
}
