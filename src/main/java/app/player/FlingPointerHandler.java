/*
 * A pointer-input handler that hands app.scroll.L0_2.d an OffsetFlingAction wrapped in y.t1_2. The
 * action carries this handler's scale bounds, content and container sizes, and the same scaleState
 * and offsetState, so the callbacks that call drives update those shared states.
 */
package app.player;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlingPointerHandler implements PointerInputEventHandler {
    public final float minScale;
    public final float maxScale;
    public final W.c0_2 scaleState;
    public final W.X_2 offsetState;
    public final long contentSize;
    public final float containerWidth;
    public final float containerHeight;

    public FlingPointerHandler(float minScale, float maxScale, W.c0_2 scaleState, W.X_2 offsetState, long contentSize, float containerWidth, float containerHeight) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
        this.contentSize = contentSize;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // The action is built fresh on each invoke from the current field values.
        Object detectTransform = app.scroll.L0_2.d(pointerInputScope, new y.t1_2(new OffsetFlingAction(this.minScale, this.maxScale, this.scaleState, this.offsetState, this.contentSize, this.containerWidth, this.containerHeight), null), continuation);
        Object obj = Unit.INSTANCE;
        // Any finished result is replaced with Unit, while the suspension marker is passed back so
        // the calling coroutine suspends until the call completes.
        if (detectTransform != CoroutineSingletons.COROUTINE_SUSPENDED) {
            detectTransform = obj;
        }
        if (detectTransform == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return detectTransform;
        }
        return obj;
    }
}
