/*
 * A StateEvent carrying a loader duration in milliseconds; it extends StateEvent directly, not
 * LoaderState, and compares and hashes by that one int.
 */
package app.enhance;

import common.SharedUtils;

public final class StartLoading extends StateEvent {
    public final int loaderDurationMs;

    public StartLoading(int loaderDurationMs) {
        this.loaderDurationMs = loaderDurationMs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            // The instanceof test turns null or a foreign type into null, so equals answers false;
            // StartLoading(1500) equals another StartLoading(1500).
            StartLoading other = object instanceof StartLoading ? (StartLoading)object : null;
            if (other == null) {
                return false;
            } else {
                return this.loaderDurationMs == ((StartLoading)object).loaderDurationMs;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.loaderDurationMs);
    }

    @Override
    public final String toString() {
        return SharedUtils.appendField(new StringBuilder("StartLoading(loaderDurationMs="), this.loaderDurationMs, ")");
    }
}
