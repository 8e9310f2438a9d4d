/*
 * Positions a context menu relative to an AnchorNode. Positions are measured from the node's last
 * placement plus a fixed offset, and the rectangle is a zero-size one at that point.
 */
package app.nodes;

import anchor.AnchorProvider;

import app.photo.ui.ComposeUtilsKt;

import diagnostics.Failures;

import errors.ThrowAwayException;

import geometry.CropRequest;

import layout.FloatSample;

import shapes.AnchorBounds;

public final class AnchorOffsetProvider implements AnchorProvider {
    public final long offset;
    public final AnchorNode owner;

    @Override
    public final AnchorBounds bounds() {
        return AppComponent.boundsOf(this.owner);
    }

    public AnchorOffsetProvider(AnchorNode anchorNode, long offset) {
        this.owner = anchorNode;
        this.offset = offset;
    }

    @Override
    public final long positionIn(FloatSample floatSample) {
        FloatSample anchor = (FloatSample) this.owner.anchorState.getValue();
        if (anchor != null) {
            return floatSample.positionFrom(anchor, this.offset);
        }
        // A position requested before the first onPlaced is reported and then thrown as an
        // exception, rather than guessed.
        Failures.report("Tried to open context menu before the anchor was placed.");
        throw new ThrowAwayException(0);
    }

    @Override
    public final CropRequest rectIn(FloatSample floatSample) {
        // The size part is 0, so the rect collapses to the position itself.
        return ComposeUtilsKt.unpackRectWithOffset(positionIn(floatSample), 0L);
    }
}
