/*
 * Value-style event holding one float intensity, with equals, hashCode and toString all based on
 * that float.
 */
package app.scaffold;

public final class OnFilterIntensityChanged extends FilterEvent {
    public final float intensity;

    public OnFilterIntensityChanged(float intensity) {
        this.intensity = intensity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnFilterIntensityChanged)) {
            return false;
        }
        OnFilterIntensityChanged onFilterIntensityChanged = (OnFilterIntensityChanged) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode.
        return Float.compare(this.intensity, onFilterIntensityChanged.intensity) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.intensity);
    }

    @Override
    public final String toString() {
        return "OnFilterIntensityChanged(intensity=" + this.intensity + ")";
    }
}
