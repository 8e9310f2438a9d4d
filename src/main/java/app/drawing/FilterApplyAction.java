/*
 * Bundles the layout and geometry values of a masked drawing surface into a two-argument
 * composable lambda, so Compose can re-run that surface during recomposition with the captured
 * arguments. The mode field picks one of four masked composables. All four take the modifier,
 * shape radius, stroke width, bitmap width and height, step, size and the done callback, in that
 * order. The incoming changed-flags int is read and discarded. It is replaced by
 * updateChangedFlags(7).
 */
package app.drawing;

import app.analytics.AnalyticsKt;
import app.beforeafter.UiHelpersKt;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.ui.helpers2.CommonUtils;
import app.ui.purchase.PurchaseUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class FilterApplyAction implements Function2 {
    public final int mode;
    /**
     * The modifier handed unchanged, as the first argument, to whichever composable the mode
     * selects.
     */
    public final Modifier2 $$dirty;
    public final long $bitmapHeight;
    public final long $bitmapWidth;
    public final Function1 $onDone;
    public final float $shapeRadius;
    public final long $size;
    public final float $step;
    public final long $strokeWidth;

    public FilterApplyAction(Modifier2 modifier2, float f, long j, long j2, long j3, float f2, long j4, Function1 function1, int i, int i2) {
        this.mode = i2;
        this.$$dirty = modifier2;
        this.$shapeRadius = f;
        this.$strokeWidth = j;
        this.$bitmapWidth = j2;
        this.$bitmapHeight = j3;
        this.$step = f2;
        this.$size = j4;
        this.$onDone = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer2 composer2 = (Composer2) obj;
        // Modes 0 to 2 each have a target. Any other value, not only 3, reaches MaskedBox.
        switch (i) {
            case 0:
                ((Number) obj2).intValue();
                Modifier2 modifier2 = this.$$dirty;
                CommonUtils.MaskedContent(modifier2, this.$shapeRadius, this.$strokeWidth, this.$bitmapWidth, this.$bitmapHeight, this.$step, this.$size, this.$onDone, composer2, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                Modifier2 modifier22 = this.$$dirty;
                PurchaseUi.MaskedPreview(modifier22, this.$shapeRadius, this.$strokeWidth, this.$bitmapWidth, this.$bitmapHeight, this.$step, this.$size, this.$onDone, composer2, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                Modifier2 modifier23 = this.$$dirty;
                AnalyticsKt.MaskedLayer(modifier23, this.$shapeRadius, this.$strokeWidth, this.$bitmapWidth, this.$bitmapHeight, this.$step, this.$size, this.$onDone, composer2, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                Modifier2 modifier24 = this.$$dirty;
                UiHelpersKt.MaskedBox(modifier24, this.$shapeRadius, this.$strokeWidth, this.$bitmapWidth, this.$bitmapHeight, this.$step, this.$size, this.$onDone, composer2, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
