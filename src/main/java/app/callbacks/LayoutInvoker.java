/*
 * Holds every argument of one layout call so that it can be replayed as a two-argument composable
 * function. invoke takes the composer, casts the second argument to Integer, and turns the two
 * stored int values into changed flags. It then passes all stored fields with the composer to
 * ArgumentsHelper.invokeLayout. The instance keeps no other state and returns Unit after each
 * call.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposeRuntime;
import app.work.ArgumentsHelper;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.ui.Modifier;
import app.spacing.ContentPadding;
import app.spacing.InnerPaddingValues;
import androidx.compose.foundation.interaction.InteractionSource;

public final class LayoutInvoker implements Function2 {
    /**
     * Passed to invokeLayout first, ahead of the state.
     */
    public final Modifier2 content;
    public final LayoutHolder state;
    public final ThumbnailCache itemProvider;
    public final InnerPaddingValues measurePolicy;
    public final boolean reverseLayout;
    public final OverscrollEffect overscroll;
    public final boolean userScrollEnabled;
    public final FlingBehavior flingBehavior;
    public final InteractionSource interactionSource;
    public final ContentPadding contentPadding;
    public final Function1 onScroll;
    /**
     * Serves only as the source of the first changed-flags value; 4 becomes 5 before
     * updateChangedFlags.
     */
    public final int initialIndex;
    /**
     * Source of the second changed-flags value, converted without setting the low bit.
     */
    public final int initialOffset;

    public LayoutInvoker(final Modifier2 content, final LayoutHolder state, final ThumbnailCache itemProvider, final InnerPaddingValues measurePolicy, final boolean reverseLayout, final OverscrollEffect overscroll, final boolean userScrollEnabled, final FlingBehavior flingBehavior, final InteractionSource interactionSource, final ContentPadding contentPadding, final Function1 onScroll, final int initialIndex, final int initialOffset) {
        this.content = content;
        this.state = state;
        this.itemProvider = itemProvider;
        this.measurePolicy = measurePolicy;
        this.reverseLayout = reverseLayout;
        this.overscroll = overscroll;
        this.userScrollEnabled = userScrollEnabled;
        this.flingBehavior = flingBehavior;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.onScroll = onScroll;
        this.initialIndex = initialIndex;
        this.initialOffset = initialOffset;
    }

    public final Object invoke(final Object o, final Object o2) {
        final Composer2 composer = (Composer2) o;
        ((Integer) o2).intValue();
        final int changedFlags = ComposeRuntime.updateChangedFlags(this.initialIndex | 0x1);
        final int changedFlags2 = ComposeRuntime.updateChangedFlags(this.initialOffset);
        // Arguments keep the constructor's order, with the composer and both flag values appended
        // last.
        ArgumentsHelper.invokeLayout(this.content, this.state, this.itemProvider, this.measurePolicy, this.reverseLayout, this.overscroll, this.userScrollEnabled, this.flingBehavior, this.interactionSource, this.contentPadding, this.onScroll, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
