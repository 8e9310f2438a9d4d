/*
 * Holds a color value whose current value starts as the initial one and can be replaced.
 */
package app.flow2;

import app.text.ColorValue;

public final class MutableStateHolder {
   public final ColorValue initial;
   public ColorValue current;

   public MutableStateHolder(ColorValue initial) {
      this.initial = initial;
      this.current = initial;
   }
}
