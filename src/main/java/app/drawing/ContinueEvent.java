/*
 * Stateless filter event signalling continue, exposed as the INSTANCE singleton.
 */
package app.drawing;

public final class ContinueEvent extends FilterEvent {
    public static final ContinueEvent INSTANCE = new ContinueEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueEvent)) {
            return false;
        }
        // Every ContinueEvent equals every other, so a separately created instance still matches
        // INSTANCE. hashCode returns a single constant to agree with this.
        return true;
    }

    @Override
    public final int hashCode() {
        return -729623554;
    }

    @Override
    public final String toString() {
        return "Continue";
    }
}
