/*
 * Immutable filter event carrying a float intensity. It has value semantics, so events compare and
 * hash by that number alone.
 */
package app.background.tasks;

import app.drawing.FilterEvent;

public final class OnIntensityChanged extends FilterEvent {
    public final float intensity;

    public OnIntensityChanged(float intensity) {
        this.intensity = intensity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnIntensityChanged)) {
            return false;
        }
        // Float.compare counts two NaN intensities as equal and separates 0.0f from -0.0f. Both
        // behaviours agree with the Float.hashCode used below.
        return Float.compare(this.intensity, ((OnIntensityChanged) obj).intensity) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.intensity);
    }

    @Override
    public final String toString() {
        return "OnIntensityChanged(intensity=" + this.intensity + ")";
    }
}
