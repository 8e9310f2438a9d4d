/*
 * Holds every argument of a before-and-after image layout and passes them to
 * MiscUtils.renderBeforeAfterImage, in the same order, whenever it is invoked with a Composer. The
 * three ValueHolder fields, four paddings, two timings and the Placement are captured once, so any
 * changed argument needs a new instance. The composer and three flag ints go last.
 */
package app.player;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import androidx.compose.ui.Modifier;

import app.render.DeferredAction;

import app.ui.misc.ValueHolder;

import app.ui.util.MiscUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayoutLambda implements Function2 {
    public final Modifier modifier;
    public final ValueHolder startHolder;
    public final ValueHolder endHolder;
    public final float startPadding;
    public final float endPadding;
    public final float topPadding;
    public final float bottomPadding;
    public final boolean enabled;
    public final long durationMillis;
    public final Placement placement;
    public final long offsetMillis;
    public final ValueHolder centerHolder;
    public final int rows;
    public final int columns;
    public final boolean visible;
    public final boolean clickable;
    public final DeferredAction action;
    public final Function0 onClick;
    public final int changedBits;
    public final int defaultBits;
    public final int extraBits;

    /**
     * Parameters map one to one onto fields in declaration order. Reordering either side would
     * silently swap values of the same type, such as the four float paddings or the two long
     * timings.
     */
    public LayoutLambda(Modifier modifier, ValueHolder startHolder, ValueHolder endHolder,
                        float startPadding, float endPadding, float topPadding, float bottomPadding,
                        boolean enabled, long durationMillis, Placement placement, long offsetMillis,
                        ValueHolder centerHolder, int rows, int columns, boolean visible,
                        boolean clickable, DeferredAction action, Function0 onClick,
                        int changedBits, int defaultBits, int extraBits) {
        this.modifier = modifier;
        this.startHolder = startHolder;
        this.endHolder = endHolder;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.enabled = enabled;
        this.durationMillis = durationMillis;
        this.placement = placement;
        this.offsetMillis = offsetMillis;
        this.centerHolder = centerHolder;
        this.rows = rows;
        this.columns = columns;
        this.visible = visible;
        this.clickable = clickable;
        this.action = action;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.extraBits = extraBits;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        // Only changedBits gets its lowest bit set, so 16 becomes 17. defaultBits goes through
        // updateFlags unchanged, and extraBits is passed raw.
        int changed = ComposeUtils.updateFlags(changedBits | 1);
        int changedForDefaults = ComposeUtils.updateFlags(defaultBits);
        // Argument order must match the target's signature exactly, because many neighbouring
        // arguments share a type and a mismatch would still compile.
        MiscUtils.renderBeforeAfterImage(modifier, startHolder, endHolder, startPadding, endPadding,
                topPadding, bottomPadding, enabled, durationMillis, placement, offsetMillis,
                centerHolder, rows, columns, visible, clickable, action, onClick, c, changed,
                changedForDefaults, extraBits);
        return Unit.INSTANCE;
    }
}
