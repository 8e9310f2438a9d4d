/*
 * A read-only snapshot nested in another, sharing the parent's id and root. It keeps the parent
 * alive by retaining it on creation and releasing it once on disposal. Writes are rejected, and
 * nesting again builds another such snapshot over the same parent with the read observers
 * combined.
 */
package snapshot;

import kotlin.jvm.functions.Function1;

import observers.NoOpObserver;

public final class NestedReadonlySnapshot extends Snapshot {
    public final Function1 readObserver;
    public final Snapshot parent;

    public NestedReadonlySnapshot(long id, ActionInput root, Function1 readObserver, Snapshot parent) {
        super(id, root);
        this.readObserver = readObserver;
        this.parent = parent;
        parent.retain();
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void notifyObjectsInitialized() {
    }

    @Override
    public final void recordModified(StateObject stateObject) {
        NoOpObserver noOpObserver = SnapshotGlobals.noOpObserver;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final void retain() {
        SnapshotHelper.unsupported();
        throw null;
    }

    @Override
    public final void release() {
        SnapshotHelper.unsupported();
        throw null;
    }

    @Override
    public final void markDisposed() {
        if (!this.disposed) {
            // Only a snapshot whose id differs from the parent's removes that id from the open
            // set. The usual nested snapshot shares the parent's id, so disposing it just releases
            // the parent.
            if (this.id != this.parent.getId()) {
                disposeSnapshot();
            }
            this.parent.release();
            super.markDisposed();
        }
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 readObserver) {
        Function1 merged = SnapshotGlobals.combineReadObservers(readObserver, this.readObserver, true);
        return new NestedReadonlySnapshot(this.id, this.root, merged, this.parent);
    }
}
