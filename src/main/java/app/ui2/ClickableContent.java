/*
 * Composable lambda that draws one of two things, depending on which constructor built it. The
 * first constructor gives a clickable element from an enabled flag and a callback; the second
 * gives a divider from a modifier and an enabled flag. The kind set by the constructor decides how
 * the shared target field is cast in invoke.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import app.compose.render.ComposeRenderer;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;
import app.ui.render.DividerRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickableContent implements Function2 {
    public final int kind;
    public final boolean enabled;
    /**
     * Holds the Function1 when kind is 0 and the Modifier when kind is 1; a mismatch would fail at
     * the cast.
     */
    public final Object target;
    public final int flags;

    public ClickableContent(int flags, Function1 onClick, boolean enabled) {
        this.kind = 0;
        this.enabled = enabled;
        this.target = onClick;
        this.flags = flags;
    }

    public ClickableContent(Modifier modifier, boolean enabled, int flags) {
        this.kind = 1;
        this.target = modifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (this.kind) {
            case 0: {
                // Both branches force the lowest flag bit on, so stored flags 2 reach either
                // renderer as 3.
                ComposeRenderer.renderClickable(this.enabled, (Function1) this.target, composer, ComposeUtils.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                DividerRenderer.renderDivider((Modifier) this.target, this.enabled, composer, ComposeUtils.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
