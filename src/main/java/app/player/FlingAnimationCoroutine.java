/*
 * Computes a scale and offset that frame the focus region inside the container, then stores them
 * as one Pair through transformState.setValue. Widths and heights arrive as packed longs, with the
 * first value's float bits in the high 32 bits and the second's in the low 32. The scale fits the
 * region's extent into the container and is then clamped to [minScale, maxScale]. Each offset axis
 * is then clamped so that content wider than the container never leaves a gap. The body never
 * suspends and ends with Unit, and it writes nothing when focusRegion is null.
 */
package app.player;

import app.ui.misc.ValueHolder;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public final class FlingAnimationCoroutine extends SuspendLambda implements Function2 {
    public final ValueHolder focusRegion;
    public final float containerWidth;
    public final long contentSize;
    public final float containerHeight;
    public final long imageSize;
    public final float minScale;
    public final float maxScale;
    public final W.X_2 transformState;

    public FlingAnimationCoroutine(ValueHolder focusRegion, float containerWidth, long contentSize, float containerHeight, long imageSize, float minScale, float maxScale, W.X_2 transformState, Continuation continuation) {
        super(2, continuation);
        this.focusRegion = focusRegion;
        this.containerWidth = containerWidth;
        this.contentSize = contentSize;
        this.containerHeight = containerHeight;
        this.imageSize = imageSize;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.transformState = transformState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlingAnimationCoroutine(this.focusRegion, this.containerWidth, this.contentSize, this.containerHeight, this.imageSize, this.minScale, this.maxScale, this.transformState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FlingAnimationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result instead of a value.
        ResultKt.throwOnFailure(obj);
        ValueHolder valueHolder = this.focusRegion;
        // With no holder there is nothing to frame, so transformState keeps its current value.
        if (valueHolder != null) {
            long contentSize = this.contentSize;
            int contentWidthBits = (int) (contentSize >> 32);
            float contentWidth = Float.intBitsToFloat(contentWidthBits);
            float containerWidth = this.containerWidth;
            // Container-to-content ratio per axis; for example, a 1000-wide container over
            // 500-wide content gives widthRatio 2.
            float widthRatio = containerWidth / contentWidth;
            int contentHeightBits = (int) (contentSize & 0xffffffffL);
            float contentHeight = Float.intBitsToFloat(contentHeightBits);
            float containerHeight = this.containerHeight;
            float heightRatio = containerHeight / contentHeight;
            long imageSize = this.imageSize;
            int imageWidthBits = (int) (imageSize >> 32);
            float imageWidth = Float.intBitsToFloat(imageWidthBits);
            Object region = valueHolder.value;
            o0.c_2 rect = (o0.c_2) region;
            // The image width over the region's span between its a and c fields, times the ratio;
            // for example, 2000 / 400 * 2 = 10.
            float widthScale = imageWidth / (rect.c - rect.a) * widthRatio;
            int imageHeightBits = (int) (imageSize & 0xffffffffL);
            float imageHeight = Float.intBitsToFloat(imageHeightBits);
            o0.c_2 rect1 = (o0.c_2) region;
            // The smaller per-axis scale is used so the whole region fits on both axes; for
            // example, min(10, 8) = 8, and with maxScale 5 the result is 5.
            float scale = RangesKt.coerceIn(Math.min(widthScale, imageHeight / (rect1.d - rect1.b) * heightRatio), this.minScale, maxScale);
            // Centre of the region as a fraction of the image width, taken from the high half of
            // e().
            float centerX = Float.intBitsToFloat((int) (((o0.c_2) region).e() >> 32)) / Float.intBitsToFloat(imageWidthBits);
            float inverseScale = 1 / scale;
            float two = 2;
            // Left edge of the visible window as a content fraction; for example, 0.5 - 2 * (1/5)
            // / 2 = 0.3.
            float startX = centerX - widthRatio * inverseScale / two;
            float scaledWidth = Float.intBitsToFloat(contentWidthBits) * scale;
            float minOffsetX;
            // Only content wider than the container may move left, down to containerWidth -
            // scaledWidth; for example, 500 * 5 = 2500 over 1000 gives a minimum of -1500.
            if (scaledWidth > containerWidth) {
                minOffsetX = containerWidth - scaledWidth;
            } else {
                minOffsetX = 0.0F;
            }
            // Turns the fraction into a pixel offset; for example, -500 * 5 * 0.3 = -750, which
            // lies inside [-1500, 0].
            float offsetX = RangesKt.coerceIn(-Float.intBitsToFloat(contentWidthBits) * scale * startX, minOffsetX, 0.0F);
            float startY = Float.intBitsToFloat((int) (((o0.c_2) region).e() & 0xffffffffL)) / Float.intBitsToFloat(imageHeightBits)
                    - inverseScale * heightRatio / two;
            float scaledHeight = Float.intBitsToFloat(contentHeightBits) * scale;
            float minOffsetY;
            if (scaledHeight > containerHeight) {
                minOffsetY = containerHeight - scaledHeight;
            } else {
                minOffsetY = 0.0F;
            }
            float offsetY = RangesKt.coerceIn(-Float.intBitsToFloat(contentHeightBits) * scale * startY, minOffsetY, 0.0F);
            float clampedX = RangesKt.coerceIn(offsetX, minOffsetX, 0.0F);
            float clampedY = RangesKt.coerceIn(offsetY, minOffsetY, 0.0F);
            // The Y bits are masked to 32 bits so a negative float's sign extension cannot
            // overwrite the X value in the high half.
            long offset = (long) Float.floatToRawIntBits(clampedX) << 32 | Float.floatToRawIntBits(clampedY) & 0xffffffffL;
            Pair pair = TuplesKt.to(new Float(scale), new o0.b_2(offset));
            W.X_2 state = this.transformState;
            state.setValue(pair);
        }
        return Unit.INSTANCE;
    }
}
