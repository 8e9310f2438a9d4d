/*
 * Stores a corner size in dp and resolves it to pixels with the density alone; the packed size
 * argument plays no part in the result.
 */
package ui.shape;

import app.density.Dp;
import androidx.compose.ui.unit.Density;

/**
 * A CornerSize represented as a size in dp.
 */
public final class DpCornerSize implements CornerSize {
    public final float size;

    public DpCornerSize(float size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DpCornerSize)) return false;
        DpCornerSize dp = (DpCornerSize) other;
        // Equality goes through Dp.isEqual, while hashCode uses Float.hashCode on the same field.
        return Dp.isEqual(this.size, dp.size);
    }

    @Override
    public float resolve(long size, Density density) {
        return density.toPx(this.size);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
