/*
 * Modifier node for the overlay that forwards pointer events and reset calls to a
 * PointerInputDelegate built around a PointerInputHandler for this node. It widens its touch area
 * by OverlayDefaults.contentPadding converted to pixels, and it records focus changes in
 * isHovered.
 */
package app.ui.node;

import app.focus.FocusEventNode;
import app.focus.FocusStatus;
import androidx.compose.foundation.FocusableNode;
import app.layout.PointerInputHandler;
import app.node.DelegatingNodeBase;
import app.node.ExpansionDefaults;
import app.node.NodeUtils;
import app.node.Padding;
import app.node.PointerInputNode;
import app.node.TouchBounds;
import app.pointer.PointerInputDelegate;
import app.pointer.PointerInputKt;
import app.pointer.PointerKey;
import app.pointer.PointerPass;
import app.unit.ScreenDensity;

import kotlin.jvm.functions.Function0;

public final class OverlayLayoutNode extends DelegatingNodeBase implements PointerInputNode, FocusableNode, FocusEventNode {
    public final PointerInputDelegate delegate;
    public boolean isHovered;
    public Function0 onTap;

    public OverlayLayoutNode(final Function0 onTap) {
        this.onTap = onTap;
        final PointerInputHandler handler = new PointerInputHandler(this, 3);
        final PointerKey emptyEvent = PointerInputKt.EMPTY_EVENT;
        final PointerInputDelegate pointerInputDelegate = new PointerInputDelegate(null, null, null, handler);
        // The same delegate is passed to delegate(...) and kept in the field that reset and
        // onPointerEvent forward to.
        this.delegate(pointerInputDelegate);
        this.delegate = pointerInputDelegate;
    }

    @Override
    public final long getTouchBoundsExpansion() {
        final Padding contentPadding = OverlayDefaults.contentPadding;
        final ScreenDensity density = NodeUtils.requireLayoutNode(this).density;
        final int flag = ExpansionDefaults.FLAG;
        // Each padding side is rounded to pixels for the node's density and packed into one long.
        // With a density of 2, the 10 and 40 values become 20 and 80.
        return TouchBounds.pack(
                density.roundToPx(contentPadding.left),
                density.roundToPx(contentPadding.top),
                density.roundToPx(contentPadding.right),
                density.roundToPx(contentPadding.bottom));
    }

    @Override
    public final void onFocusChanged(final FocusStatus focusStatus) {
        // isHovered follows focus, not pointer position.
        this.isHovered = focusStatus.isFocused();
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }

    @Override
    public final void onPointerEvent(final PointerKey event, final PointerPass pass, final long bounds) {
        this.delegate.onPointerEvent(event, pass, bounds);
    }
}
