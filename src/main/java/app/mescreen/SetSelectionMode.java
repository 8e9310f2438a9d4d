/*
 * An event asking for selection mode to be turned on or off, compared by value: two instances are
 * equal exactly when their enabled flags match, and the hash follows that flag.
 */
package app.mescreen;

public final class SetSelectionMode extends SelectionEvent {
        public final boolean enabled;

        public SetSelectionMode(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetSelectionMode)) {
                return false;
            }
            return this.enabled == ((SetSelectionMode) obj).enabled;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.enabled);
        }

        @Override
        public final String toString() {
            // Prints the field under the name isEnabled, for example
            // SetSelectionMode(isEnabled=true).
            return "SetSelectionMode(isEnabled=" + this.enabled + ")";
        }
    }
