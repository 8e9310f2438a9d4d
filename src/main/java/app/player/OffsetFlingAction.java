/*
 * Applies one transform-gesture step received from the detector that FlingPointerHandler starts.
 * Its a(...) method takes a centroid, a pan and a zoom factor. It multiplies the scale by the
 * zoom, clamped to [minScale, maxScale]. It then derives a new offset from the old and new scale,
 * the centroid, the pan and the current offset through o0.b_2 helpers, and clamps that offset per
 * axis before writing it to offsetState.
 */
package app.player;

import app.ui.util.MiscUtils;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class OffsetFlingAction implements A9.m_2 {
    public final float minScale;
    public final float maxScale;
    public final W.c0_2 scaleState;
    public final W.X_2 offsetState;
    public final long contentSize;
    public final float containerWidth;
    public final float containerHeight;

    public OffsetFlingAction(float minScale, float maxScale, W.c0_2 scaleState, W.X_2 offsetState, long contentSize, float containerWidth, float containerHeight) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
        this.contentSize = contentSize;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        o0.b_2 centroid = (o0.b_2) obj;
        o0.b_2 pan = (o0.b_2) obj2;
        float zoom = (Float) obj3;
        ((Float) obj4).getClass();
        W.c0_2 scaleState = this.scaleState;
        // Captured before the g(...) update; the offset maths below mixes this value with later
        // reads of f().
        float oldScale = scaleState.f();
        // Zoom compounds on the current scale; for example, 2 * 1.5 = 3 stays at 3 when maxScale
        // is 4, and 3 * 1.5 = 4.5 is clamped to 4.
        scaleState.g(RangesKt.coerceIn(scaleState.f() * zoom, this.minScale, this.maxScale));
        long scaledPan = o0.b_2.b(oldScale, pan.a);
        W.X_2 offsetState = this.offsetState;
        long scaledOffset = o0.b_2.b(oldScale, MiscUtils.getOffsetValue(offsetState));
        long scaledCentroid = o0.b_2.b(oldScale, centroid.a);
        long offset = o0.b_2.h(o0.b_2.g(o0.b_2.h(scaledOffset, o0.b_2.b(scaleState.f(), centroid.a)), scaledCentroid), scaledPan);
        long newOffset = o0.b_2.i(scaleState.f(), offset);
        float widthScale = scaleState.f();
        long contentSize = this.contentSize;
        float scaledWidth = Float.intBitsToFloat((int) (contentSize >> 32)) * widthScale;
        float containerWidth = this.containerWidth;
        // When the scaled content is wider than the container, X may range from containerWidth -
        // scaledWidth up to 0, otherwise it is pinned to 0. For example, 400 * 3 = 1200 over 1000
        // allows [-200, 0].
        float minOffsetX = scaledWidth > containerWidth ? containerWidth - scaledWidth : 0.0f;
        float heightScale = scaleState.f();
        float scaledHeight = Float.intBitsToFloat((int) (contentSize & 0xffffffffL)) * heightScale;
        float containerHeight = this.containerHeight;
        float minOffsetY = scaledHeight > containerHeight ? containerHeight - scaledHeight : 0.0f;
        float offsetX = RangesKt.coerceIn(Float.intBitsToFloat((int) (newOffset >> 32)), minOffsetX, 0.0f);
        float offsetY = RangesKt.coerceIn(Float.intBitsToFloat((int) (newOffset & 0xffffffffL)), minOffsetY, 0.0f);
        // Packs X into the high half and Y into the masked low half, the same layout the unpacking
        // above reads.
        long packed = (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
        offsetState.setValue(new o0.b_2(packed));
        return Unit.INSTANCE;
    }
}
