/*
 * Immutable filter event carrying a new brush progress value as a float. It has value semantics:
 * equals, hashCode and toString all read only that field.
 */
package app.background.tasks;

import app.drawing.FilterEvent;

public final class OnBrushProgressChanged extends FilterEvent {
    public final float newProgress;

    public OnBrushProgressChanged(float newProgress) {
        this.newProgress = newProgress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBrushProgressChanged)) {
            return false;
        }
        // Float.compare rather than == makes NaN equal to NaN and tells 0.0f from -0.0f. This
        // agrees with Float.hashCode, so equal events always hash alike.
        return Float.compare(this.newProgress, ((OnBrushProgressChanged) obj).newProgress) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.newProgress);
    }

    @Override
    public final String toString() {
        return "OnBrushProgressChanged(newProgress=" + this.newProgress + ")";
    }
}
