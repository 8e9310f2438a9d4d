/*
 * One frame of an animated move toward a target scale and offset. The first argument is the
 * progress fraction and the second Float is only cast. The scale comes from
 * DataHelpers.scaleAndOffset(targetScale, startScale, fraction, startScale) and is written to
 * scaleState first. The offset combines startOffset and targetOffset with the fraction through
 * o0.b_2 helpers. It is then clamped per axis against bounds taken from the scale just written,
 * and stored in offsetState.
 */
package app.player;

import app.util2.DataHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class OffsetUpdateAction implements Function2 {
    public final float startScale;
    public final Float targetScale;
    public final long startOffset;
    public final o0.b_2 targetOffset;
    public final W.c0_2 scaleState;
    public final long contentSize;
    public final float containerWidth;
    public final float containerHeight;
    public final W.X_2 offsetState;

    public OffsetUpdateAction(float startScale, Float targetScale, long startOffset, o0.b_2 targetOffset, W.c0_2 scaleState, long contentSize, float containerWidth, float containerHeight, W.X_2 offsetState) {
        this.startScale = startScale;
        this.targetScale = targetScale;
        this.startOffset = startOffset;
        this.targetOffset = targetOffset;
        this.scaleState = scaleState;
        this.contentSize = contentSize;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.offsetState = offsetState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        float fraction = (Float) obj;
        ((Float) obj2).getClass();
        // At fraction 0 neither state is written, so the scale and offset stay as they are.
        if (fraction == 0.0f) {
            return Unit.INSTANCE;
        }
        // Unboxes targetScale, which throws NullPointerException if it was built with a null
        // Float.
        float targetScaleValue = this.targetScale;
        float startScale = this.startScale;
        float scale = DataHelpers.scaleAndOffset(targetScaleValue, startScale, fraction, startScale);
        W.c0_2 scaleState = this.scaleState;
        // The scale is set before the bounds are computed because the bounds read scaleState.f()
        // again below.
        scaleState.g(scale);
        long targetOffsetValue = this.targetOffset.a;
        long startOffset = this.startOffset;
        long offset = o0.b_2.h(startOffset, o0.b_2.i(fraction, o0.b_2.g(targetOffsetValue, startOffset)));
        float currentScale = scaleState.f();
        long contentSize = this.contentSize;
        float scaledWidth = Float.intBitsToFloat((int) (contentSize >> 32)) * currentScale;
        float containerWidth = this.containerWidth;
        // The same rule as for gestures: for example, content 500 wide at scale 2.5 is 1250 over a
        // 1000-wide container and allows X in [-250, 0], while at scale 1 X is forced to 0.
        float minOffsetX = scaledWidth > containerWidth ? containerWidth - scaledWidth : 0.0f;
        float heightScale = scaleState.f();
        float scaledHeight = Float.intBitsToFloat((int) (contentSize & 0xffffffffL)) * heightScale;
        float containerHeight = this.containerHeight;
        float minOffsetY = scaledHeight > containerHeight ? containerHeight - scaledHeight : 0.0f;
        float offsetX = RangesKt.coerceIn(Float.intBitsToFloat((int) (offset >> 32)), minOffsetX, 0.0f);
        float offsetY = RangesKt.coerceIn(Float.intBitsToFloat((int) (offset & 0xffffffffL)), minOffsetY, 0.0f);
        long offsetXBits = Float.floatToRawIntBits(offsetX);
        // Y is masked to its low 32 bits and X is shifted into the high half, so both floats
        // survive the packing intact.
        long packed = Float.floatToRawIntBits(offsetY) & 0xffffffffL | offsetXBits << 32;
        o0.b_2 newOffset = new o0.b_2(packed);
        this.offsetState.setValue(newOffset);
        return Unit.INSTANCE;
    }
}
