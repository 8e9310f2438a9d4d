/*
 * Adapts a three-argument callback into a pointer input handler. It runs
 * TapGestureDetector.runGesture on the given PointerInputScope, with that callback as the only
 * non-null handler argument. All modes make the identical call, so mode has no effect on
 * behaviour.
 */
package app.drawing;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.gesture.TapGestureDetector;
import continuation.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int mode;
    public final Function3 block;

    public PointerGestureHandler(Function3 function3, int i) {
        this.mode = i;
        this.block = function3;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation2 continuation) {
        switch (this.mode) {
            case 0:
                // The nulls and the trailing 11 are passed to runGesture as given. A
                // COROUTINE_SUSPENDED result is returned unchanged so the pointer coroutine
                // suspends; anything else becomes Unit.
                Object runGesture = TapGestureDetector.runGesture(pointerInputScope, null, this.block, null, continuation, 11);
                return runGesture != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : runGesture;
            case 1:
                Object runGesture2 = TapGestureDetector.runGesture(pointerInputScope, null, this.block, null, continuation, 11);
                return runGesture2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : runGesture2;
            default:
                Object runGesture3 = TapGestureDetector.runGesture(pointerInputScope, null, this.block, null, continuation, 11);
                return runGesture3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : runGesture3;
        }
    }
}
