/*
 * Composable restart lambda that keeps every argument of one AdHost.Content call and repeats that
 * call with the composer it is given.
 */
package app.colorize;

import app.ads.AdHost;
import app.beforeafter.ActionRunner;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {

    public final Modifier2 modifier;
    public final boolean flags;
    public final boolean selected;
    public final boolean disabled;
    public final int pressed;
    public final int width;
    public final boolean value;
    public final ActionRunner onClick;

    public ContentRenderer(Modifier2 modifier, boolean flags, boolean selected, boolean disabled, int pressed, int width, boolean value, ActionRunner onClick, int label) {
        this.modifier = modifier;
        this.flags = flags;
        this.selected = selected;
        this.disabled = disabled;
        this.pressed = pressed;
        this.width = width;
        this.value = value;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // No changed word is stored, so the call always gets updateChangedFlags(1). The incoming
        // changed Integer is only unboxed, and a non-Integer value throws ClassCastException.
        Composer2 $composer = (Composer2) composer;
        ((Integer) changed).intValue();
        AdHost.Content(this.modifier, this.flags, this.selected, this.disabled, this.pressed, this.width, this.value, this.onClick, $composer, ComposeRuntime.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
