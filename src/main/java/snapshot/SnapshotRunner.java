/*
 * The apply result for a failed apply: check disposes the snapshot and then throws
 * ApplyFailedException.
 */
package snapshot;

import failures.ApplyFailedException;

public final class SnapshotRunner extends SnapshotHelper {
    public final SequencedEvent snapshot;

    public SnapshotRunner(SequencedEvent snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void check() {
        try {
            this.snapshot.markDisposed();
            throw new ApplyFailedException();
        } catch (Throwable thrown) {
            // Both a failure from markDisposed and the ApplyFailedException pass through here
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows without declaring it, as the exception may be a checked one
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
