/*
 * Filter event that carries a new brush progress value as a float.
 */
package app.drawing;

public final class BrushProgressChangedEvent extends FilterEvent {
    public final float progress;

    public BrushProgressChangedEvent(float f) {
        this.progress = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushProgressChangedEvent)) {
            return false;
        }
        BrushProgressChangedEvent brushProgressChangedEvent = (BrushProgressChangedEvent) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches Float.hashCode, so equal events always hash alike.
        if (Float.compare(this.progress, brushProgressChangedEvent.progress) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "OnBrushProgressChanged(newProgress=" + this.progress + ")";
    }
}
