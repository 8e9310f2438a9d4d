/*
 * Singleton FilterEvent marker with type-based equality: any SaveShownState equals instance,
 * hashes to one fixed value and prints as SaveShown.
 */
package app.preview;

import app.drawing.FilterEvent;

public final class SaveShownState extends FilterEvent {
    public static final SaveShownState instance;

    static {
        instance = new SaveShownState();
    }

    @Override
    public final boolean equals(final Object object) {
        return this == object || (object instanceof SaveShownState);
    }

    @Override
    public final int hashCode() {
        return -662735263;
    }

    @Override
    public final String toString() {
        return "SaveShown";
    }
}
