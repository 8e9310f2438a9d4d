/*
 * Starts a new drawing path from a pointer position. A mode-specific helper maps the screen Offset
 * into bitmap coordinates using size, step and the bitmap dimensions. A fresh Path beginning at
 * that point then replaces whatever offsetState held before.
 */
package app.drawing;

import app.analytics.AnalyticsKt;
import app.beforeafter.UiHelpersKt;
import androidx.compose.runtime.MutableState;
import app.ui.helpers2.CommonUtils;
import app.ui.purchase.PurchaseUi;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Path;
import graphics.PathFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShaderStateUpdater implements Function1 {
    public final int mode;
    public final long $bitmapHeight;
    public final long $bitmapWidth;
    public final MutableState $offsetState;
    public final long $size;
    public final float $step;

    public ShaderStateUpdater(long j, float f, long j2, long j3, MutableState mutableState, int i) {
        this.mode = i;
        this.$size = j;
        this.$step = f;
        this.$bitmapWidth = j2;
        this.$bitmapHeight = j3;
        this.$offsetState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long j;
        int i = this.mode;
        Offset clickEvent = (Offset) obj;
        switch (i) {
            case 0:
                long j2 = this.$size;
                // The mapped point comes back packed into a long, with the x float bits in the
                // high 32 bits and y in the low 32. This is the same layout as
                // Offset.getPackedValue.
                j = CommonUtils.mapOffsetToImage(clickEvent.getPackedValue(), j2, this.$step, this.$bitmapWidth, this.$bitmapHeight);
                Path create = PathFactory.create();
                // j >> 32 gives the x bits and j & 0xffffffffL the y bits, each read back with
                // intBitsToFloat. For example, x 10.0f and y 2.5f pack as 0x4120000040200000.
                create.moveTo(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 0xffffffffL)));
                // lineTo the same point adds a zero-length segment. A path holding only moveTo has
                // nothing to stroke, so without it a tap that never moves would leave nothing
                // drawable.
                create.lineTo(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 0xffffffffL)));
                this.$offsetState.setValue(create);
                return Unit.INSTANCE;
            case 1:
                long j4 = this.$size;
                j = PurchaseUi.computeOffsetRatio(clickEvent.getPackedValue(), j4, this.$step, this.$bitmapWidth, this.$bitmapHeight);
                Path create2 = PathFactory.create();
                create2.moveTo(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 0xffffffffL)));
                create2.lineTo(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 0xffffffffL)));
                this.$offsetState.setValue(create2);
                return Unit.INSTANCE;
            case 2:
                long j5 = this.$size;
                j = AnalyticsKt.computeScaledPoint(clickEvent.getPackedValue(), j5, this.$step, this.$bitmapWidth, this.$bitmapHeight);
                Path create3 = PathFactory.create();
                // Mode 2 issues only moveTo, so its path has no segment until more points are
                // added.
                create3.moveTo(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 0xffffffffL)));
                this.$offsetState.setValue(create3);
                return Unit.INSTANCE;
            default:
                long j6 = this.$size;
                // Any other mode maps the point with UiHelpersKt.scaleOffset.
                j = UiHelpersKt.scaleOffset(clickEvent.getPackedValue(), j6, this.$step, this.$bitmapWidth, this.$bitmapHeight);
                Path create4 = PathFactory.create();
                create4.moveTo(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 0xffffffffL)));
                create4.lineTo(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 0xffffffffL)));
                this.$offsetState.setValue(create4);
                return Unit.INSTANCE;
        }
    }
}
