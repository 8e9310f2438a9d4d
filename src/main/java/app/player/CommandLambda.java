/*
 * Bundles the arguments for one of three composable calls and replays them when invoked with a
 * Composer. Each constructor fixes kind and stores a different type in the shared payload field: a
 * ComposableLambda for kind 0, an Integer for kind 1 and a DeferredAction for kind 2. invoke
 * switches on kind and casts payload back to the type its constructor stored, so kind and payload
 * must stay in step.
 */
package app.player;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import badges.BadgeViews;

import app.bottombar.ToolsHeader;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import app.render.DeferredAction;

import com.google.android.gms.internal.measurement.C1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommandLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Typed as Object because its real type depends on kind.
     */
    public final Object payload;
    public final boolean enabled;
    public final int changedBits;
    public final int defaultBits;

    public CommandLambda(Modifier modifier, boolean enabled, ComposableLambda payload, int changedBits, int defaultBits) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.payload = payload;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public CommandLambda(Modifier modifier, Integer payload, boolean enabled, int changedBits, int defaultBits) {
        this.kind = 1;
        this.modifier = modifier;
        this.payload = payload;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public CommandLambda(Modifier modifier, boolean enabled, int changedBits, int defaultBits, DeferredAction action, int unused) {
        this.kind = 2;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.payload = action;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0: {
                // changedBits gets its lowest bit set before updateFlags, so 6 becomes 7.
                C1_2.b(modifier, enabled, (ComposableLambda) payload, (Composer) composer, ComposeUtils.updateFlags(changedBits | 1), defaultBits);
                break;
            }
            case 1: {
                Composer c = (Composer) composer;
                BadgeViews.Badge(modifier, (Integer) payload, enabled, c, ComposeUtils.updateFlags(changedBits | 1), defaultBits);
                break;
            }
            default: {
                // Kind 2 passes changedBits and defaultBits as plain arguments and gives
                // updateFlags just 1. The other two cases set the low bit on changedBits instead.
                ToolsHeader.IconLabel(modifier, enabled, changedBits, defaultBits, (DeferredAction) payload, (Composer) composer, ComposeUtils.updateFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
