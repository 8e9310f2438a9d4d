/*
 * Builds an int table indexed by StatusKind ordinal and sized to the enum's constant count.
 */
package app.enhance;

import states.StatusKind;

public abstract class EnumOrdinalMap {
   public static final int[] $SwitchMap$states$StatusKind;

   // Maps StatusKind ordinals to switch case numbers.
   static {
      int[] ordinals = new int[StatusKind.values().length];
      try {
         // Ordinal 2 gives case 1, ordinal 3 gives case 2; all other slots keep Java's default 0.
         ordinals[2] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[3] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$states$StatusKind = ordinals;
   }
}
