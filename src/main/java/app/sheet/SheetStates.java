package app.sheet;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import kotlin.jvm.functions.Function1;

/** What a material3 bottom sheet keeps to itself (its module-internal members, reached from Java). */
public final class SheetStates {
    private SheetStates() {
    }

    /** The sheet's confirmValueChange: whether it accepts moving to a value. */
    public static Function1<SheetValue, Boolean> confirmChange(SheetState state) {
        return state.getAnchoredDraggableState$material3().getConfirmValueChange$material3();
    }
}
