/*
 * A double-tap-style handler that picks the next zoom level from the current scale and publishes
 * the target scale and offset as a Pair through targetState, leaving scaleState unchanged. If the
 * chosen level is minScale, the offset is zero. Otherwise the tapped point's position as a
 * fraction of the currently scaled content is carried to the target size. The offset then centres
 * that point in the visible area, clamped so content wider than the container leaves no gap.
 */
package app.player;

import app.ui.util.MiscUtils;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ScaleSnapAnimation implements Function1 {
    public final float mediumScale;
    public final float maxScale;
    public final float minScale;
    public final long contentSize;
    public final float containerWidth;
    public final float containerHeight;
    public final W.c0_2 scaleState;
    public final W.X_2 targetState;
    public final W.X_2 offsetState;

    public ScaleSnapAnimation(float mediumScale, float maxScale, float minScale, long contentSize, float containerWidth, float containerHeight, W.c0_2 scaleState, W.X_2 targetState, W.X_2 offsetState) {
        this.mediumScale = mediumScale;
        this.maxScale = maxScale;
        this.minScale = minScale;
        this.contentSize = contentSize;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.scaleState = scaleState;
        this.targetState = targetState;
        this.offsetState = offsetState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        o0.b_2 tapPosition = (o0.b_2) obj;
        W.c0_2 scaleState = this.scaleState;
        float currentScale = scaleState.f();
        float targetScale = this.mediumScale;
        float minScale = this.minScale;
        // Cycle: medium, then max, then back to min.
        if (!(currentScale < targetScale * 0.9f)) {
            float scaleNow = scaleState.f();
            targetScale = this.maxScale;
            if (!(scaleNow < 0.9f * targetScale)) {
                targetScale = minScale;
            }
        }
        W.X_2 targetState = this.targetState;
        // The comparison is exact because targetScale was assigned from minScale itself on that
        // branch.
        if (targetScale == minScale) {
            // A packed value of 0 holds +0.0f in both halves, so the content is placed at its
            // origin.
            targetState.setValue(TuplesKt.to(targetScale, new o0.b_2(0L)));
            return Unit.INSTANCE;
        }
        long contentSize = this.contentSize;
        int widthBits = (int) (contentSize >> 32);
        float contentWidth = Float.intBitsToFloat(widthBits);
        float scaledWidth = scaleState.f() * contentWidth;
        int heightBits = (int) (contentSize & 0xffffffffL);
        float contentHeight = Float.intBitsToFloat(heightBits);
        float scaledHeight = scaleState.f() * contentHeight;
        long scaledSize = (long) Float.floatToRawIntBits(scaledWidth) << 32 | Float.floatToRawIntBits(scaledHeight) & 0xffffffffL;
        float targetWidth = Float.intBitsToFloat(widthBits) * targetScale;
        float targetHeight = Float.intBitsToFloat(heightBits) * targetScale;
        long targetWidthBits = Float.floatToRawIntBits(targetWidth);
        long targetSize = Float.floatToRawIntBits(targetHeight) & 0xffffffffL | targetWidthBits << 32;
        int targetSizeWidthBits = (int) (targetSize >> 32);
        float targetSizeWidth = Float.intBitsToFloat(targetSizeWidthBits);
        float containerWidth = this.containerWidth;
        // The visible span is the target content size capped by the container, so small content is
        // centred within its own size, not the container's.
        float visibleWidth = Math.min(targetSizeWidth, containerWidth);
        int targetSizeHeightBits = (int) (targetSize & 0xffffffffL);
        float targetSizeHeight = Float.intBitsToFloat(targetSizeHeightBits);
        float containerHeight = this.containerHeight;
        float visibleHeight = Math.min(targetSizeHeight, containerHeight);
        long visibleSize = (long) Float.floatToRawIntBits(visibleWidth) << 32 | Float.floatToRawIntBits(visibleHeight) & 0xffffffffL;
        float tapX = Float.intBitsToFloat((int) (tapPosition.a >> 32));
        W.X_2 offsetState = this.offsetState;
        // The tap's fraction across the current scaled content. For example, a tap at 100 with X
        // offset -100 over content 400 wide at scale 2 gives (100 + 100) / 800 = 0.25.
        float relativeX = (tapX + -Float.intBitsToFloat((int) (MiscUtils.getOffsetValue(offsetState) >> 32)))
                / Float.intBitsToFloat((int) (scaledSize >> 32));
        float relativeY = (Float.intBitsToFloat((int) (tapPosition.a & 0xffffffffL))
                + -Float.intBitsToFloat((int) (((o0.b_2) offsetState.getValue()).a & 0xffffffffL)))
                / Float.intBitsToFloat((int) (scaledSize & 0xffffffffL));
        // The same fraction at the target size; for example, 0.25 * 400 * 4 = 400.
        float targetX = Float.intBitsToFloat(targetSizeWidthBits) * relativeX;
        float targetY = Float.intBitsToFloat(targetSizeHeightBits) * relativeY;
        float visibleSizeWidth = Float.intBitsToFloat((int) (visibleSize >> 32));
        float two = 2;
        // Shifts content so the tapped point sits at half the visible width; for example, -(400 -
        // 1000 / 2) = 100. That value is then clamped into [-600, 0], which gives 0.
        float offsetX = -(targetX - visibleSizeWidth / two);
        float offsetY = -(targetY - Float.intBitsToFloat((int) (visibleSize & 0xffffffffL)) / two);
        float fullWidth = Float.intBitsToFloat(widthBits) * targetScale;
        // This bound uses the target scale, not the current one, so the clamped offset is valid
        // once the animation reaches targetScale.
        float minOffsetX = fullWidth > containerWidth ? containerWidth - fullWidth : 0.0f;
        float fullHeight = Float.intBitsToFloat(heightBits) * targetScale;
        float minOffsetY = fullHeight > containerHeight ? containerHeight - fullHeight : 0.0f;
        float clampedX = RangesKt.coerceIn(offsetX, minOffsetX, 0.0f);
        float clampedY = RangesKt.coerceIn(offsetY, minOffsetY, 0.0f);
        long clampedXBits = Float.floatToRawIntBits(clampedX);
        long offset = Float.floatToRawIntBits(clampedY) & 0xffffffffL | clampedXBits << 32;
        targetState.setValue(TuplesKt.to(targetScale, new o0.b_2(offset)));
        return Unit.INSTANCE;
    }
}
