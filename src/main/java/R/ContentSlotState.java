/*
 * Dialog state tied to a BottomSheetNavigator that also carries the composable lambda for its
 * content slot; ScopedStateFactory creates it.
 */
package R;

import androidx.compose.runtime.internal.ComposableLambda;

import navigation.DialogStateBase;

import navigation.SlotOwner;

public final class ContentSlotState extends DialogStateBase implements SlotOwner {
   public final ComposableLambda slotValue;

   public ContentSlotState(BottomSheetNavigator navigator, ComposableLambda slotValue) {
      super(navigator);
      this.slotValue = slotValue;
   }
}
