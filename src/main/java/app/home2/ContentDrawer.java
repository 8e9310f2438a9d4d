/*
 * Composable callback that draws a ComponentTooltip with the modifier, enabled flag and color
 * captured at construction. It ignores its second argument and passes change flags built from the
 * constant 1 through ComposeRuntime.updateChangedFlags.
 */
package app.home2;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tooltip.TooltipComponents;
import androidx.compose.ui.Modifier;

public final class ContentDrawer implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final long color;

    public ContentDrawer(Modifier modifier, boolean enabled, long color, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        TooltipComponents.ComponentTooltip(this.modifier, this.enabled, this.color, composer, ComposeRuntime.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
