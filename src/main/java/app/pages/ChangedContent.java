/*
 * Captures the arguments of one AbstractDecoder.labeledContent call and replays it with the
 * composer passed to invoke. This lets the labeled content be composed again with the same weight,
 * label, enabled state and modifier.
 */
package app.pages;

import app.dispatch.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.codec.AbstractDecoder;

import app.dispatch.ComposeRuntime;

import androidx.compose.ui.Modifier;

/**
 * Recomposes the labeled content with the captured arguments.
 */
public final class ChangedContent implements Function2 {
    public final float weight;
    public final String label;
    public final boolean enabled;
    public final Modifier2 modifier;
    public final int changedFlags;
    public final int flags;

    public ChangedContent(float weight, String label, boolean enabled, Modifier2 modifier, int changedFlags, int flags) {
        this.weight = weight;
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UiComposer composer = (UiComposer) object;
        ((Integer) object2).getClass();
        // Only changedFlags is altered: its lowest bit is set and the result is passed through
        // updateChangedFlags, while flags goes through as captured.
        int changed = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
        AbstractDecoder.labeledContent(this.weight, this.label, this.enabled, this.modifier, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
