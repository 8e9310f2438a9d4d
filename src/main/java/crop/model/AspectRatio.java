/*
 * Wraps a single float ratio, and FREE holds -1.0f. Equality and hashing follow the float's bit
 * pattern.
 */
package crop.model;

public final class AspectRatio {

    public static final AspectRatio FREE = new AspectRatio(-1.0f);

    public final float value;

    public AspectRatio(float value) {
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AspectRatio)) return false;
        AspectRatio that = (AspectRatio) other;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode.
        return Float.compare(this.value, that.value) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public final String toString() {
        return "AspectRatio(value=" + this.value + ")";
    }
}
