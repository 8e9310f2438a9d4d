/*
 * Installs a drawing gesture on a pointer input area by handing DragGestureDetector.handleGesture
 * three callbacks. They are built from the same captured geometry and the same shared state.
 * ShaderStateUpdater maps a pointer Offset into bitmap space and puts a new Path into offsetState.
 * ResultCollector moves that path into the SnapshotStateList and launches processing that reports
 * through onDone; mode 2 uses ClearSelectionAction in its place. DragChangeHandler receives the
 * same geometry and offsetState. offsetState is therefore the hand-off point holding the path in
 * progress. The mode field picks which coordinate-mapping variant every callback uses.
 */
package app.drawing;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.runtime.MutableState;
import app.gesture.DragGestureDetector;
import app.ui.editor.ClearSelectionAction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class GestureTransformHandler implements PointerInputEventHandler {
    public final int mode;
    public final long $bitmapHeight;
    public final long $bitmapWidth;
    public final Function1 $onDone;
    public final MutableState $offsetState;
    public final CoroutineScope $scope;
    public final float $shapeRadius;
    public final long $size;
    public final float $step;
    public final SnapshotStateList $this_commitDrawing;

    /**
     * Arguments arrive as: size, step, bitmap width and height, path state, path list, scope,
     * shape radius, callback, mode.
     */
    public GestureTransformHandler(long j, float f, long j2, long j3, MutableState mutableState, SnapshotStateList imageRepository, CoroutineScope coroutineScope, float f2, Function1 function1, int i) {
        this.mode = i;
        this.$size = j;
        this.$step = f;
        this.$bitmapWidth = j2;
        this.$bitmapHeight = j3;
        this.$offsetState = mutableState;
        this.$this_commitDrawing = imageRepository;
        this.$scope = coroutineScope;
        this.$shapeRadius = f2;
        this.$onDone = function1;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.mode) {
            case 0:
                long j = this.$size;
                float f = this.$step;
                long j2 = this.$bitmapWidth;
                long j3 = this.$bitmapHeight;
                MutableState mutableState = this.$offsetState;
                long j4 = this.$bitmapHeight;
                float f2 = this.$shapeRadius;
                // Mode 0 builds all three callbacks with mode 0, so every stage of the gesture
                // uses the same mapping helpers.
                Object handleGesture = DragGestureDetector.handleGesture(pointerInputScope, new ShaderStateUpdater(j, f, j2, j3, mutableState, 0), new ResultCollector(this.$this_commitDrawing, this.$scope, this.$offsetState, this.$size, j4, this.$step, f2, this.$onDone, 0), new DragChangeHandler(this.$size, this.$step, this.$bitmapWidth, this.$bitmapHeight, this.$offsetState, 0), continuation);
                // While the gesture loop waits, handleGesture returns COROUTINE_SUSPENDED. That
                // marker is passed up so the pointer input coroutine suspends; any other value is
                // replaced by Unit.
                return handleGesture != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : handleGesture;
            case 1:
                long j5 = this.$size;
                float f3 = this.$step;
                long j6 = this.$bitmapWidth;
                long j7 = this.$bitmapHeight;
                MutableState mutableState2 = this.$offsetState;
                long j8 = this.$bitmapHeight;
                float f4 = this.$shapeRadius;
                // Mode 1 mirrors mode 0, building every callback with mode 1.
                Object handleGesture2 = DragGestureDetector.handleGesture(pointerInputScope, new ShaderStateUpdater(j5, f3, j6, j7, mutableState2, 1), new ResultCollector(this.$this_commitDrawing, this.$scope, this.$offsetState, this.$size, j8, this.$step, f4, this.$onDone, 1), new DragChangeHandler(this.$size, this.$step, this.$bitmapWidth, this.$bitmapHeight, this.$offsetState, 1), continuation);
                return handleGesture2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : handleGesture2;
            case 2:
                long j9 = this.$size;
                float f5 = this.$step;
                long j10 = this.$bitmapWidth;
                long j11 = this.$bitmapHeight;
                MutableState mutableState3 = this.$offsetState;
                // Mode 2 uses ClearSelectionAction instead of ResultCollector for the commit step.
                // It passes only the path list, scope, path state, bitmap height, shape radius and
                // callback; size and step are not given to it.
                Object handleGesture3 = DragGestureDetector.handleGesture(pointerInputScope, new ShaderStateUpdater(j9, f5, j10, j11, mutableState3, 2), new ClearSelectionAction(this.$this_commitDrawing, this.$scope, this.$offsetState, this.$bitmapHeight, this.$shapeRadius, this.$onDone), new DragChangeHandler(this.$size, this.$step, this.$bitmapWidth, this.$bitmapHeight, this.$offsetState, 2), continuation);
                return handleGesture3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : handleGesture3;
            default:
                long j13 = this.$size;
                float f7 = this.$step;
                long j14 = this.$bitmapWidth;
                long j15 = this.$bitmapHeight;
                MutableState mutableState4 = this.$offsetState;
                long j16 = this.$bitmapHeight;
                float f8 = this.$shapeRadius;
                // The default branch uses mode 3 for ShaderStateUpdater and DragChangeHandler but
                // mode 2 for ResultCollector. ResultCollector has only cases 0 and 1 plus a
                // default, which mode 2 reaches.
                Object handleGesture4 = DragGestureDetector.handleGesture(pointerInputScope, new ShaderStateUpdater(j13, f7, j14, j15, mutableState4, 3), new ResultCollector(this.$this_commitDrawing, this.$scope, this.$offsetState, this.$size, j16, this.$step, f8, this.$onDone, 2), new DragChangeHandler(this.$size, this.$step, this.$bitmapWidth, this.$bitmapHeight, this.$offsetState, 3), continuation);
                return handleGesture4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : handleGesture4;
        }
    }
}
