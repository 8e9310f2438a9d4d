/*
 * Acts as a bring-into-view parent for layout nodes: placement marks the node as ready, and
 * bringChildIntoView runs its work inside a coroutine scope. resolveSelection turns a child's
 * requested rect into this node's coordinates, and answers null until both nodes are attached and
 * this one has been placed.
 */
package app.flow;

import app.dispatch.BackgroundTask;
import app.dispatch3.DispatchLambda;
import androidx.compose.foundation.relocation.BringIntoViewResponder;
import app.coroutines.MediaActionContinuation;

import kotlin.Unit;

import m4.FloatSample;

import mn.Continuation2;

import o3.ModifierNode;

import o4.DestinationState;
import o4.DelegatableNodes;
import o4.LayoutAwareNode;

import oq.CoroutineLauncher;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import t4.BringIntoViewParent;

import u3.CropRequest;

public final class AsyncCaptureNode extends ModifierNode implements
        BringIntoViewParent,
        LayoutAwareNode {

    public boolean attached;

    public BringIntoViewResponder layoutState;

    /**
     * Placement is the only point in this class that sets attached, so resolveSelection returns
     * null for any request made before the first placement.
     */
    @Override
    public void onPlaced(FloatSample FloatSample) {
        this.attached = true;
    }

    @Override
    public boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public Object bringChildIntoView(final DestinationState DestinationState, final DispatchLambda dispatchLambda, final Continuation2 continuation) {
        BackgroundTask dispatchLambda2 = new BackgroundTask(this, DestinationState, dispatchLambda, 9);
        // When the scope suspends, the suspension marker is returned unchanged so the caller's
        // coroutine resumes later; otherwise the work finished at once and the call yields Unit.
        Object j = CoroutineLauncher.coroutineScope(new MediaActionContinuation(this, DestinationState, dispatchLambda, dispatchLambda2, null), continuation);
        if (j == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return j;
        }
        return Unit.INSTANCE;
    }

    // Returns the requested rect moved into this node's coordinates, or null when either side is detached.
    public static final CropRequest resolveSelection(AsyncCaptureNode asyncCaptureNode, DestinationState destinationState, DispatchLambda dispatchLambda) {
        if (!asyncCaptureNode.isAttached || !asyncCaptureNode.attached) return null;
        DestinationState destinationStateS = DelegatableNodes.requireCoordinator(asyncCaptureNode);
        if (!destinationState.getNode().isAttached) {
            destinationState = null;
        }
        if (destinationState != null) {
            CropRequest cropRequest = (CropRequest) dispatchLambda.invoke();
            // Example: a requested rect with top-left (10, 10) and a child bounding box whose
            // top-left is (50, 20) in this node's coordinates comes back with top-left (60, 30).
            return cropRequest != null ? cropRequest.translate(destinationStateS.localBoundingBoxOf(destinationState, false).getTopLeft()) : null;
        }
        return null;
    }
}
