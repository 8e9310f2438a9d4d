/*
 * Immutable filter event carrying one on or off flag for the automatic mode. It has value
 * equality, so two events with the same flag are equal and hash alike.
 */
package app.background.tasks;

import app.drawing.FilterEvent;

public final class OnAutoEnabledChanged extends FilterEvent {
    public final boolean isEnabled;

    public OnAutoEnabledChanged(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAutoEnabledChanged)) {
            return false;
        }
        // Equality depends only on the flag, which matches hashCode built from the same field.
        return this.isEnabled == ((OnAutoEnabledChanged) obj).isEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public final String toString() {
        return "OnAutoEnabledChanged(isEnabled=" + this.isEnabled + ")";
    }
}
