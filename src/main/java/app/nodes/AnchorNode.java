/*
 * A layout node that records where it was last placed and routes pointer input to a gesture
 * handler. Each onPlaced call stores the new placement in an observable state, so readers such as
 * AnchorOffsetProvider see the latest anchor.
 */
package app.nodes;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import gestures.GestureHandler;

import kotlin.jvm.functions.Function2;

import node.BaseNode;
import node.DestinationState;
import node.NodeTrait;
import node.PlacementObserver;

import pointer.InputKey;
import pointer.PointerInputKt;
import pointer.ProcessContinuation;

import app.dispatch.ComposeRuntime;
import app.dispatch.EmptyMarker;
import app.dispatch.ParcelableMutableState;

public final class AnchorNode extends BaseNode implements NodeTrait, PlacementObserver {
    public SuspendLambda callback;
    public final ParcelableMutableState anchorState;

    @Override
    public final void onPlaced(DestinationState destinationState) {
        this.anchorState.setValue(destinationState);
    }

    public AnchorNode(Function2 function) {
        this.callback = (SuspendLambda) function;
        ComposeRuntime.ensureInitialized();
        // Starts at null until the first placement, and AnchorOffsetProvider treats null as not
        // yet placed.
        this.anchorState = new ParcelableMutableState(null, EmptyMarker.DEFAULT);
        GestureHandler gestureHandler = new GestureHandler(this, 2);
        InputKey inputKey = PointerInputKt.defaultKey;
        addDelegate(new ProcessContinuation(null, null, null, gestureHandler));
    }
}
