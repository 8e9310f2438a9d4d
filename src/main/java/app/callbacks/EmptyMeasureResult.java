/*
 * MeasureResult with zero width and height, an empty alignment-line map created once per instance,
 * and a placeChildren that places nothing; kind is stored, but no method here reads it.
 */
package app.callbacks;

import java.util.Map;

import kotlin.collections.MapsKt;

import androidx.compose.ui.layout.MeasureResult;

/**
 * {@link Renderable} of zero size with no alignment lines.
 */
public final class EmptyMeasureResult implements MeasureResult {
    public final int kind;
    public final Map alignmentLines;

    public EmptyMeasureResult(int kind) {
        this.kind = kind;
        this.alignmentLines = MapsKt.emptyMap();
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final Map getAlignmentLines() {
        return alignmentLines;
    }

    @Override
    public final void placeChildren() {
        // no-op
    }
}
