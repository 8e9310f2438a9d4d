/*
 * Draws one image resource with a captured modifier, using one of two composable paths picked by
 * variant. The constructor stores which resource id to draw, and invoke routes it with its own
 * flag constant.
 */
package app.ui.media;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ThumbnailLambda implements Function2 {

    /** Case identifier selecting which lambda branch to execute. */
    public final int variant;

    public final Modifier $modifier;
    public final int $drawRes;

    public ThumbnailLambda(Modifier modifier, int drawRes, int alternateDrawRes, int i) {
        this.variant = i;
        this.$modifier = modifier;
        // Variant 1 keeps alternateDrawRes, and every other variant keeps drawRes. So variant 1
        // draws the alternate id through renderInlineItem, and variant 0 draws drawRes through
        // d_2.f.
        switch (i) {
            case 1:
                this.$drawRes = alternateDrawRes;
                return;
            default:
                this.$drawRes = drawRes;
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // A variant other than 0 or 1 stores drawRes but still takes the default branch, where
        // flags come from 1 instead of 7.
        switch (i) {
            case 0: {
                int flags = runtime.ComposeUtils.updateChangedFlags(7);
                Modifier modifier = this.$modifier;
                com.bumptech.glide.d_2.f(this.$drawRes, flags, composer, modifier);
                return Unit.INSTANCE;
            }
            default: {
                int flags = runtime.ComposeUtils.updateChangedFlags(1);
                Modifier modifier = this.$modifier;
                components.ItemComponents.renderInlineItem(flags, this.$drawRes, composer, modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
