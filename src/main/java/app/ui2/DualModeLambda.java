/*
 * Replays one of two app.beforeafter composables with a captured modifier and enabled flag.
 * Variant 0 calls ScreenHelpersKt.LoadingOverlay, and any other variant calls
 * ToolUiComponents.SelectionIndicator.
 */
package app.ui2;

import app.beforeafter.ScreenHelpersKt;
import app.beforeafter.ToolUiComponents;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class DualModeLambda implements Function2 {
    /**
     * 0 selects the overlay; every other value selects the indicator.
     */
    public final int variant;
    public final Modifier2 modifier;
    public final boolean enabled;

    public DualModeLambda(Modifier2 modifier2, boolean z, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier2;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer2 composer = (Composer2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The flag word comes from a constant, not a field: 7 here for the overlay and 1
                // below for the indicator, each passed through ComposeRuntime.updateChangedFlags.
                int updateChangedFlags = ComposeRuntime.updateChangedFlags(7);
                Modifier2 modifier = this.modifier;
                boolean z = this.enabled;
                ScreenHelpersKt.LoadingOverlay(modifier, z, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = ComposeRuntime.updateChangedFlags(1);
                Modifier2 modifier2 = this.modifier;
                boolean z2 = this.enabled;
                ToolUiComponents.SelectionIndicator(modifier2, z2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
