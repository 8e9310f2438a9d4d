/*
 * Replays ComposeUtils.aspectRatioContent with a captured modifier, three floats, a long, a
 * ResultBox, three more floats, an int and an i3.r_2 content when Compose invokes it with a
 * Composer.
 */
package app.ui2;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.state3.ResultBox;
import app.util4.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ShapeLambda implements Function2 {
    public final int alignmentValue;
    public final float border;
    public final long borderColor;
    public final float aspectRatio;
    public final i3.r_2 content;
    public final int defaultFlags;
    public final Modifier2 modifier;
    public final float offsetX;
    public final float offsetY;
    public final ResultBox resultBox;
    public final float scale;
    public final float setLoading;

    /**
     * Parameters map in order: f, f2 and f3 to aspectRatio, border and setLoading; j to
     * borderColor; f4 to f6 to offsetX, offsetY and scale; i to alignmentValue; i3 to
     * defaultFlags.
     */
    public ShapeLambda(Modifier2 modifier2, float f, float f2, float f3, long j, ResultBox resultBox, float f4, float f5, float f6, int i, i3.r_2 composableLambda, int i2, int i3) {
        this.modifier = modifier2;
        this.aspectRatio = f;
        this.border = f2;
        this.setLoading = f3;
        this.borderColor = j;
        this.resultBox = resultBox;
        this.offsetX = f4;
        this.offsetY = f5;
        this.scale = f6;
        this.alignmentValue = i;
        this.content = composableLambda;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        ((Integer) obj2).intValue();
        // The flag word is the constant 1 passed through ComposeRuntime.updateChangedFlags; only
        // defaultFlags comes from stored state.
        int updateChangedFlags = ComposeRuntime.updateChangedFlags(1);
        ComposeUtils.aspectRatioContent(this.modifier, this.aspectRatio, this.border, this.setLoading, this.borderColor, this.resultBox, this.offsetX, this.offsetY, this.scale, this.alignmentValue, this.content, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
