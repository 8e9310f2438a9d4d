/*
 * Provider registered on a BottomSheetNavigator under a route. Each createState call builds a new
 * ContentSlotState that carries the same composable lambda.
 */
package R;

import androidx.compose.runtime.internal.ComposableLambda;

import destination.ProviderBase;

import navigation.DialogStateBase;

public final class ScopedStateFactory extends ProviderBase {
   public final BottomSheetNavigator owner;
   public final ComposableLambda state;

   public ScopedStateFactory(BottomSheetNavigator owner, String route, ComposableLambda state) {
      super(owner, route);
      this.owner = owner;
      this.state = state;
   }

   @Override
   public final DialogStateBase createState() {
      // Each call returns a fresh state object; only the lambda is shared between them.
      return new ContentSlotState(this.owner, this.state);
   }
}
