/*
 * Mutable pair of double width and height with value equality, a clone that copies both fields,
 * and a truncated "WxH" text form.
 */
package app.geometry;

public final class Size2 {
    public double width;
    public double height;

    public Size2() {
    }

    public Size2(double width, double height) {
        this.width = width;
        this.height = height;
    }

    /** A size in whole pixels (the landmark detector's resized frame). */
    public Size2(int width, int height) {
        this((double) width, (double) height);
    }

    @Override
    public final Object clone() {
        return new Size2(this.width, this.height);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Size2)) return false;
        Size2 size2 = (Size2) other;
        // Uses ==, so 0.0 and -0.0 count as equal, and two distinct instances holding NaN never
        // match.
        return this.width == size2.width && this.height == size2.height;
    }

    @Override
    public final int hashCode() {
        long heightBits = Double.doubleToLongBits(this.height);
        long widthBits = Double.doubleToLongBits(this.width);
        int heightHash = (int)(heightBits ^ (heightBits >>> 32));
        int widthHash = (int)(widthBits ^ (widthBits >>> 32));
        // Each double is folded to an int by XORing the high and low 32 bits of its bit pattern;
        // for example, width 0 and height 0 give (0 + 31) * 31 + 0 = 961.
        return ((heightHash + 31) * 31) + widthHash;
    }

    @Override
    public final String toString() {
        // The int casts truncate toward zero, so a width of 12.7 and a height of 3.2 print as
        // 12x3.
        return ((int) this.width) + "x" + ((int) this.height);
    }
}
