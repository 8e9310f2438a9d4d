/*
 * Filter event that carries a new intensity value as a float.
 */
package app.drawing;

public final class IntensityChangedEvent extends FilterEvent {
    public final float intensity;

    public IntensityChangedEvent(float f) {
        this.intensity = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntensityChangedEvent)) {
            return false;
        }
        IntensityChangedEvent intensityChangedEvent = (IntensityChangedEvent) obj;
        // Float.compare makes NaN equal NaN and keeps 0.0f apart from -0.0f. This keeps equals
        // consistent with Float.hashCode.
        if (Float.compare(this.intensity, intensityChangedEvent.intensity) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.intensity);
    }

    @Override
    public final String toString() {
        // Printed under the label OnIntensityChanged, not the class name.
        return "OnIntensityChanged(intensity=" + this.intensity + ")";
    }
}
