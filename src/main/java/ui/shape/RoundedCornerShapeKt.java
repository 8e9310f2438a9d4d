/*
 * Factories that build a Shape from four corner sizes, either one shared size for every corner or
 * four separate dp values.
 */
package ui.shape;

public abstract class RoundedCornerShapeKt {
    /**
     * Uses 50 percent on all four corners, with one PercentCornerSize instance shared by each.
     */
    public static final Shape DefaultCorner = percentCorners(50);

    public static final Shape percentCorners(int i) {
        PercentCornerSize percentCornerSize = new PercentCornerSize(i);
        return new Shape(percentCornerSize, percentCornerSize, percentCornerSize, percentCornerSize);
    }

    public static final Shape dpCorners(float f) {
        DpCornerSize dPCorner = new DpCornerSize(f);
        return new Shape(dPCorner, dPCorner, dPCorner, dPCorner);
    }

    public static final Shape corners(float f, float f2, float f3, float f4) {
        return new Shape(new DpCornerSize(f), new DpCornerSize(f2), new DpCornerSize(f3), new DpCornerSize(f4));
    }

    // Bits 1, 2, 4 and 8 of the mask replace the matching corner with 0.
    public static Shape cornersWithDefaults(float topStart, float topEnd, float bottomEnd, float bottomStart, int n) {
        // With n = 5, bits 1 and 4 are set, giving corners(0, topEnd, 0, bottomStart).
        return corners(((n & 1) != 0) ? 0 : topStart, ((n & 2) != 0) ? 0 : topEnd, ((n & 4) != 0) ? 0 : bottomEnd, ((n & 8) != 0) ? 0 : bottomStart);
    }
}
