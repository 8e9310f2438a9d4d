package ui.shape;

import androidx.compose.ui.unit.Density;
import app.geometry.PackedOffset;
import app.text.TextPreconditions;

/**
 * A CornerSize represented as a percentage of the size.
 */
public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // Out-of-range values only trigger a warning. The value is still stored and used in
        // resolve.
        if (percent < 0.0f || percent > 100.0f) {
            TextPreconditions.warn("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PercentCornerSize)) return false;
        PercentCornerSize percent = (PercentCornerSize) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        return Float.compare(this.percent, percent.percent) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }

    @Override
    public float resolve(long size, Density density) {
        // The shorter of the width and height of the packed size is read. For example, 50 percent
        // of a 200 x 100 size gives 50.
        float shortestSide = Math.min(PackedOffset.getWidth(size), PackedOffset.getHeight(size));
        return ((this.percent / 100.0f) * shortestSide);
    }
}
