/*
 * Immutable tab-click event that holds a page index and compares by that index.
 */
package app.preload;

import camera.zoom.StringFormatter;

public final class OnTabClick implements TabClickEvent {

   public final int index;

   public OnTabClick(int index) {
      this.index = index;
   }

   /**
    * Two events are equal exactly when their indexes match, and hashCode hashes the same int, so
    * equal events hash alike.
    */
   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnTabClick)) {
         return false;
      } else {
         OnTabClick that = (OnTabClick)other;
         return this.index == that.index;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.index);
   }

   @Override
   public final String toString() {
      return StringFormatter.wrap(this.index, "OnTabClick(index=", ")");
   }

}
