/*
 * A modifier node that serves as the anchor for a menu. While attached, it registers itself in the
 * shared MenuAnchorState and answers the position and bounds queries of whoever reads that state.
 * Rectangles come from the onPositionOf callback. The last non-null result is cached, so a null
 * answer or a detached node still yields the previous rectangle, which starts as
 * CropRequest.EMPTY. Bounds are read through a derived value built at construction.
 */
package app.nodes;

import anchor.AnchorProvider;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import geometry.CropRequest;

import jobs.Job2;

import kotlin.jvm.functions.Function1;

import app.dispatch9.SwitchFunction0;

import layout.FloatSample;

import menustate.MenuAnchorState;

import node.BaseNode;
import node.NodeTrait;

import app.dispatch.ComposeRuntime;
import runtime.DerivedValue;

import shapes.AnchorBounds;

public final class ContextMenuModifierNode extends BaseNode implements NodeTrait, AnchorProvider {
    public Job2 scope;
    public MenuAnchorState anchorHolder;
    public final DerivedValue contentBounds;
    public SuspendLambda positionProvider;
    public Function1 onAnchorChanged;
    public Function1 onPositionOf;
    public CropRequest lastPosition;

    public ContextMenuModifierNode(MenuAnchorState menuAnchorState, Function1 function, Function1 onAnchorChanged, Function1 onPositionOf) {
        this.anchorHolder = menuAnchorState;
        this.positionProvider = (SuspendLambda) function;
        this.onAnchorChanged = onAnchorChanged;
        this.onPositionOf = onPositionOf;
        this.contentBounds = ComposeRuntime.derive(new SwitchFunction0(this, 14));
        this.lastPosition = CropRequest.EMPTY;
    }

    @Override
    public final long positionIn(FloatSample floatSample) {
        // The position is the top-left corner of the rect that rectIn returns, so reading a
        // position also refreshes the cached rect.
        return rectIn(floatSample).topLeft();
    }

    @Override
    public final void onAttached() {
        MenuAnchorState menuAnchorState = this.anchorHolder;
        menuAnchorState.status = AttachState.Attached;
        menuAnchorState.node = this;
    }

    @Override
    public final void onDetached() {
        MenuAnchorState menuAnchorState = this.anchorHolder;
        // Clearing the node reference on detach stops the shared state from handing out a node
        // that is no longer attached.
        menuAnchorState.status = AttachState.Detached;
        menuAnchorState.node = null;
    }

    @Override
    public final AnchorBounds bounds() {
        return (AnchorBounds) this.contentBounds.getValue();
    }

    @Override
    public final CropRequest rectIn(FloatSample floatSample) {
        CropRequest cropRequest;
        // A detached node never calls the callback and only serves the cached rect.
        if (!this.isAttached) {
            cropRequest = this.lastPosition;
        } else {
            CropRequest computed = (CropRequest) this.onPositionOf.invoke(floatSample);
            if (computed == null) {
                cropRequest = this.lastPosition;
            } else {
                this.lastPosition = computed;
                cropRequest = computed;
            }
        }
        return cropRequest;
    }
}
