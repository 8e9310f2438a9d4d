/*
 * A stateless ToolUiComponents singleton: any two ChevronOnly objects are equal, and its hash and
 * text are fixed values.
 */
package app.ui2;

import app.beforeafter.ToolUiComponents;

public final class ChevronOnly extends ToolUiComponents {
   /**
    * Shared instance; the class has no instance fields, so any copy behaves the same.
    */
   public static final ChevronOnly INSTANCE = new ChevronOnly();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof ChevronOnly ? true : false;
      }
   }

   @Override
   public final int hashCode() {
      return -400871247;
   }

   @Override
   public final String toString() {
      return "ChevronOnly";
   }
}
