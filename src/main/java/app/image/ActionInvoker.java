/*
 * Adapts a pair of ActionRunners into a two-argument composable call: the Composer arrives as the
 * first argument, and kind, fixed at construction, picks the target. Kind 0 opens
 * DiscardChangesDialog, and every other value, not only 1, goes to ExportActionBar.
 */
package app.image;

import app.beforeafter.ActionRunner;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.presets.ui.PresetComponents;
import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that passes two ActionRunners on to one of two screens, chosen by kind.
public final class ActionInvoker implements Function2 {
    public final int kind; // 0 = DiscardChangesDialog, 1 = ExportActionBar

    public final ActionRunner first;
    public final ActionRunner second;

    public ActionInvoker(ActionRunner primary, ActionRunner secondary, int arg0, int mode) {
        this.kind = mode;
        this.first = primary;
        this.second = secondary;
    }

    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        final Composer composer = (Composer) firstArg;
        secondArg.getClass(); // the changed flags must be present

        switch (this.kind) {
            case 0:
                // Both branches pass the constant 1 through updateChangedFlags, so the flags sent
                // on never depend on the incoming secondArg, which is only checked for null.
                final int mask0 = ComposeRuntime.updateChangedFlags(1);
                UiHelpers.DiscardChangesDialog((ActionRunner) this.first, (ActionRunner) this.second, composer, mask0);
                return Unit.INSTANCE;
            default:
                final int mask1 = ComposeRuntime.updateChangedFlags(1);
                PresetComponents.ExportActionBar((ActionRunner) this.first, (ActionRunner) this.second, composer, mask1);
                return Unit.INSTANCE;
        }
    }
}
