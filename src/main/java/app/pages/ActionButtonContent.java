/*
 * Captures all arguments of one AbstractEncoder.actionButton call so the button can be composed
 * again with the same values. Each invoke takes the composer as its first argument and replays the
 * call with it.
 */
package app.pages;

import app.dispatch.UiComposer;
import app.dispatch.ComposeRuntime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.encoding.AbstractEncoder;

import androidx.compose.ui.Modifier;

/**
 * Recomposes the action button with the captured arguments.
 */
public final class ActionButtonContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean outlined;
    public final boolean filled;
    public final long containerColor;
    public final long contentColor;
    public final Modifier2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Stores the arguments as given; the two int flags reach actionButton only when invoke runs.
     */
    public ActionButtonContent(boolean enabled, Function0 onClick, boolean outlined, boolean filled, long containerColor, long contentColor, Modifier2 modifier, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.outlined = outlined;
        this.filled = filled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UiComposer composer = (UiComposer) object;
        ((Integer) object2).getClass();
        // Sets the lowest bit of the captured changed flags and passes them through
        // updateChangedFlags before the call; defaultFlags goes through as captured.
        int changed = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
        AbstractEncoder.actionButton(this.enabled, this.onClick, this.outlined, this.filled, this.containerColor, this.contentColor, this.modifier, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
