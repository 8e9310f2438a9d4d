/*
 * Turns an enabled flag and a click callback into a two-argument composable lambda, so Compose can
 * re-run one of three auto-control composables with the captured values during recomposition. The
 * mode field picks the composable. Each branch reads the incoming changed-flags int and then
 * discards it. It passes flags recomputed from a constant instead.
 */
package app.drawing;

import app.beforeafter.ToolUiComponents;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.ui.util.UiHelpers;
import app.ui.util2.MiscUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final int mode;
    public final boolean $enabled;
    public final Function0 $onClick;

    public ActionInvoker(boolean z, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.$enabled = z;
        this.$onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer2 = (Composer) obj;
        // Mode 0 and mode 1 go to the two AutoControlItem variants. Every other value, not only 2,
        // falls through to AutoLabelButton.
        switch (i) {
            case 0:
                ((Number) obj2).intValue();
                UiHelpers.AutoControlItem(this.$enabled, this.$onClick, composer2, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                MiscUtils.AutoControlItem(this.$enabled, this.$onClick, composer2, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                ToolUiComponents.AutoLabelButton(this.$enabled, this.$onClick, composer2, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
