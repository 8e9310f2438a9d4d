/*
 * Four-component double vector whose clone always holds a four-element array, with equality and
 * hashing taken from that array.
 */
package app.geometry;

import java.util.Arrays;

public final class Vector4 {
    public double[] values;

    @Override
    public final Object clone() {
        double[] originalValues = this.values;
        Vector4 newVector = new Vector4();
        // An array of exactly four is copied as it is; any other length is truncated or
        // zero-padded, so {1, 2} becomes [1, 2, 0, 0] and a five-element array keeps its first
        // four.
        if (originalValues != null && originalValues.length == 4) {
            newVector.values = (double[]) originalValues.clone();
        } else {
            double[] newValues = new double[4];
            newVector.values = newValues;
            if (originalValues != null) {
                newValues[0] = originalValues.length > 0 ? originalValues[0] : 0.0;
                newValues[1] = originalValues.length > 1 ? originalValues[1] : 0.0;
                newValues[2] = originalValues.length > 2 ? originalValues[2] : 0.0;
                newValues[3] = originalValues.length > 3 ? originalValues[3] : 0.0;
            } else {
                // A null array clones to all zeros instead of staying null.
                newValues[0] = 0.0;
                newValues[1] = 0.0;
                newValues[2] = 0.0;
                newValues[3] = 0.0;
            }
        }
        return newVector;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Vector4)) return false;
        Vector4 o = (Vector4) other;
        return Arrays.equals(this.values, o.values);
    }

    @Override
    public final int hashCode() {
        // A null array hashes to 0 + 31 = 31, and equal arrays always give equal hashes.
        return Arrays.hashCode(this.values) + 31;
    }

    @Override
    public final String toString() {
        // Indices 0 to 3 are read directly, so values must be non-null and hold at least four
        // entries.
        return "[" + this.values[0] + ", " + this.values[1] + ", " + this.values[2] + ", " + this.values[3] + "]";
    }
}
