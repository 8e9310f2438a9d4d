/*
 * Suspend lambda that, in one step, derives a scale and a two-axis offset that fit the CropRequest
 * held in $zoom, and publishes them through $result as a Pair of Float and ClickEvent. Sizes
 * arrive as longs that pack two floats, x in the high 32 bits and y in the low 32. $currentZoom
 * and $velocity serve as the horizontal and vertical extents, set against pan's width and height.
 * Nothing suspends, and a null $zoom publishes nothing.
 */
package app.ui2;

import app.dispatch.MutableState;
import app.encoding.AbstractEncoder;
import app.state3.ResultBox;
import kn.Continuation2;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import u3.ClickEvent;
import u3.CropRequest;
import zn.FloatUtils;

public final class ZoomPanCoroutine extends SuspendLambda implements Function2 {
    public final ResultBox $zoom;
    public final float $currentZoom;
    public final long $pan;
    public final float $velocity;
    public final long $maxBounds;
    public final float $zoomPx;
    public final float $initialPivot;
    public final MutableState $result;

    public ZoomPanCoroutine(ResultBox resultBox, float f, long j, float f2, long j2, float f3, float f4, MutableState mutableState, Continuation2 continuation2) {
        super(2, continuation2);
        this.$zoom = resultBox;
        this.$currentZoom = f;
        this.$pan = j;
        this.$velocity = f2;
        this.$maxBounds = j2;
        this.$zoomPx = f3;
        this.$initialPivot = f4;
        this.$result = mutableState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ZoomPanCoroutine(this.$zoom, this.$currentZoom, this.$pan, this.$velocity, this.$maxBounds, this.$zoomPx, this.$initialPivot, this.$result, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ZoomPanCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Computes a clamped scale and offset from the boxed rect and publishes them as a pair.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AbstractEncoder.throwOnFailure(obj);
        ResultBox resultBox = this.$zoom;
        if (resultBox != null) {
            Object obj2 = resultBox.value;
            long pan = this.$pan;
            // Unpacks pan's high 32 bits as the width float; scaleX is $currentZoom over that
            // width, for example 100 / 100 = 1.
            int panWidthBits = (int) (pan >> 32);
            float panWidth = Float.intBitsToFloat(panWidthBits);
            float currentZoom = this.$currentZoom;
            float scaleX = currentZoom / panWidth;
            int panHeightBits = (int) (pan & 0xffffffffL);
            float panHeight = Float.intBitsToFloat(panHeightBits);
            float velocity = this.$velocity;
            float scaleY = velocity / panHeight;
            long maxBounds = this.$maxBounds;
            int boundsWidthBits = (int) (maxBounds >> 32);
            float boundsWidth = Float.intBitsToFloat(boundsWidthBits);
            CropRequest rect = (CropRequest) obj2;
            // Divides by the rect's width as a float, so a zero-width rect gives infinity rather
            // than an exception, and Math.min below then takes the y term.
            float fitX = boundsWidth / (rect.right - rect.left) * scaleX;
            int boundsHeightBits = (int) (maxBounds & 0xffffffffL);
            float boundsHeight = Float.intBitsToFloat(boundsHeightBits);
            CropRequest rect2 = (CropRequest) obj2;
            // The fit scale is the smaller axis ratio, bounded through FloatUtils.clamp by $zoomPx
            // and $initialPivot. With bounds of 200 by 200, a 100 by 100 rect and scaleX and
            // scaleY of 1, both ratios are 2, so clamp is 2 when 2 lies in range.
            float clamp = FloatUtils.clamp(Math.min(fitX, boundsHeight / (rect2.bottom - rect2.top) * scaleY), this.$zoomPx, this.$initialPivot);
            float centerX = Float.intBitsToFloat((int) (((CropRequest) obj2).packedCenter() >> 32)) / Float.intBitsToFloat(boundsWidthBits);
            float inverseZoom = 1 / clamp;
            float half = 2;
            // Moves the centre fraction back by half the visible fraction. With a packedCenter() x
            // of 150, centerX is 150 / 200 = 0.75, and 0.75 - 1 * 0.5 / 2 = 0.5.
            float relativeX = centerX - scaleX * inverseZoom / half;
            float scaledWidth = Float.intBitsToFloat(panWidthBits) * clamp;
            float minOffsetX;
            // Content scaled past $currentZoom may slide left by the overflow: 100 * 2 = 200 > 100
            // gives minOffsetX = -100, and content that fits gets a range of just 0.
            if (scaledWidth > currentZoom) {
                minOffsetX = currentZoom - scaledWidth;
            } else {
                minOffsetX = 0.0f;
            }
            // Continuing the example, -100 * 2 * 0.5 = -100, which lies in [-100, 0], so offsetX
            // is -100.
            float offsetX = FloatUtils.clamp(-Float.intBitsToFloat(panWidthBits) * clamp * relativeX, minOffsetX, 0.0f);
            float relativeY = Float.intBitsToFloat((int) (((CropRequest) obj2).packedCenter() & 0xffffffffL)) / Float.intBitsToFloat(boundsHeightBits)
                    - inverseZoom * scaleY / half;
            float scaledHeight = Float.intBitsToFloat(panHeightBits) * clamp;
            float minOffsetY;
            if (scaledHeight > velocity) {
                minOffsetY = velocity - scaledHeight;
            } else {
                minOffsetY = 0.0f;
            }
            float offsetY = FloatUtils.clamp(-Float.intBitsToFloat(panHeightBits) * clamp * relativeY, minOffsetY, 0.0f);
            float clampedX = FloatUtils.clamp(offsetX, minOffsetX, 0.0f);
            float clampedY = FloatUtils.clamp(offsetY, minOffsetY, 0.0f);
            // Packs x into the high 32 bits and y into the low 32; the mask keeps y's sign bits
            // from overwriting x.
            long packed = (long) Float.floatToRawIntBits(clampedX) << 32 | Float.floatToRawIntBits(clampedY) & 0xffffffffL;
            Pair pair = TuplesKt.to(new Float(clamp), new ClickEvent(packed));
            this.$result.setValue(pair);
        }
        return Unit.INSTANCE;
    }
}
