/*
 * A single shared SnapshotHelper whose check does nothing.
 */
package snapshot;

public final class NoopSnapshotApplier extends SnapshotHelper {
    public static final NoopSnapshotApplier instance = new NoopSnapshotApplier();

    @Override
    public final void check() {
    }
}
