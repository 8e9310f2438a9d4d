/*
 * Immutable filter event that carries the new on/off state of the auto toggle. Equality and
 * hashing depend only on that boolean, so two instances built from the same value compare equal
 * and hash alike.
 */
package app.drawing;

public final class AutoEnabledChangedEvent extends FilterEvent {
    public final boolean enabled;

    public AutoEnabledChangedEvent(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoEnabledChangedEvent)) {
            return false;
        }
        AutoEnabledChangedEvent autoEnabledChangedEvent = (AutoEnabledChangedEvent) obj;
        return this.enabled == autoEnabledChangedEvent.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    /**
     * The text uses the label OnAutoEnabledChanged and isEnabled, not the class and field names.
     */
    @Override
    public final String toString() {
        return "OnAutoEnabledChanged(isEnabled=" + this.enabled + ")";
    }
}
