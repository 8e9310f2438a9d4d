/*
 * A pointer-input handler that hands y.s1_2.d a ScaleSnapAnimation as its second argument and an
 * OffsetDecayAction as its fourth. Both callbacks share scaleState and offsetState.
 * ScaleSnapAnimation also publishes its chosen scale and offset to targetState, and only
 * OffsetDecayAction receives containerSize. If y.s1_2.d suspends, its marker is returned so the
 * pointer coroutine waits; otherwise invoke completes with Unit.
 */
package app.player;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ZoomPointerHandler implements PointerInputEventHandler {
    public final float mediumScale;
    public final float maxScale;
    public final float minScale;
    public final long contentSize;
    public final float containerWidth;
    public final float containerHeight;
    public final W.c0_2 scaleState;
    public final W.X_2 targetState;
    public final W.X_2 offsetState;
    /**
     * Packed container size with width in the high half; it reaches OffsetDecayAction only, while
     * ScaleSnapAnimation uses containerWidth and containerHeight.
     */
    public final long containerSize;

    public ZoomPointerHandler(float mediumScale, float maxScale, float minScale, long contentSize, float containerWidth, float containerHeight, W.c0_2 scaleState, W.X_2 targetState, W.X_2 offsetState, long containerSize) {
        this.mediumScale = mediumScale;
        this.maxScale = maxScale;
        this.minScale = minScale;
        this.contentSize = contentSize;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.scaleState = scaleState;
        this.targetState = targetState;
        this.offsetState = offsetState;
        this.containerSize = containerSize;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object result = y.s1_2.d(pointerInputScope, new ScaleSnapAnimation(this.mediumScale, this.maxScale, this.minScale, this.contentSize, this.containerWidth, this.containerHeight, this.scaleState, this.targetState, this.offsetState), null, new OffsetDecayAction(this.contentSize, this.containerSize, this.scaleState, this.offsetState), continuation, 6);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
