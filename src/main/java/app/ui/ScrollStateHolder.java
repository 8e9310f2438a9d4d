/*
 * Bundles a ScrollState with the FlingBehavior to use alongside it, both fixed at construction.
 */
package app.ui;

import androidx.compose.foundation.ScrollState;

import androidx.compose.foundation.gestures.FlingBehavior;

public final class ScrollStateHolder {
   public final ScrollState scrollState;
   public final FlingBehavior flingBehavior;

   public ScrollStateHolder(ScrollState scrollState, FlingBehavior flingBehavior) {
      this.scrollState = scrollState;
      this.flingBehavior = flingBehavior;
   }
}
