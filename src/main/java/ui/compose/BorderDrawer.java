/*
 * One-argument draw callback that captures a border width and a long colour value for a content
 * draw scope.
 */
package ui.compose;

import app.functional.AbstractLambda;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;

public final class BorderDrawer extends AbstractLambda implements Function1 {
   public final float width;

   public final long color;

   /**
    * The state argument is accepted but not stored.
    */
   public BorderDrawer(float width, long color, SheetState state) {
      super(1);
      this.width = width;
      this.color = color;
   }

   // The drawing body is absent; this always throws.
   @Override
   public final Object invoke(Object arg) {
      ((ContentDrawScope)arg).getClass();
      throw null;
   }
}
