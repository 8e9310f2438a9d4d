/*
 * Composable lambda that draws a boolean control from a modifier, a checked state and a toggle
 * callback. Kind 0 draws it as a tier selector and any other kind as an animated toggle switch.
 * Both branches share one changed-flags value, computed once before the switch.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;
import app.support.util.AppUtils;
import app.ui.components.SharedUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final boolean checked;
    public final Function1 onToggle;
    public final int flags;

    public ToggleContent(Modifier modifier, boolean checked, Function1 onToggle, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.checked = checked;
        this.onToggle = onToggle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Computed before branching with the lowest bit forced on, so flags 2 reach either
        // renderer as 3.
        int changedFlags = ComposeUtils.changedFlags(this.flags | 1);
        switch (this.kind) {
            case 0:
                Modifier modifier = this.modifier;
                boolean checked = this.checked;
                Function1<Boolean, Unit> onToggle = this.onToggle;
                AppUtils.TierSelector(modifier, checked, onToggle, composer, changedFlags);
                return Unit.INSTANCE;
            // Any kind other than 0, including values above 1, reaches the animated switch.
            default:
                Modifier modifier2 = this.modifier;
                boolean checked2 = this.checked;
                Function1<Boolean, Unit> onToggle2 = this.onToggle;
                SharedUtils.AnimatedToggleSwitch(modifier2, checked2, onToggle2, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
