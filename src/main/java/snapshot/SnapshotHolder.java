/*
 * Writable state that also exposes an Equality through getWriteSet.
 */
package snapshot;

import app.dispatch.Equality;
import runtime.WritableState;

public interface SnapshotHolder extends WritableState {
    Equality getWriteSet();
}
