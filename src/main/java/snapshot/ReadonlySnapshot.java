/*
 * A reference-counted read-only snapshot. The count starts at 1, retain and release adjust it, and
 * the release that brings it to 0 removes the id from the open set and frees the pin. Writes
 * throw, and nested snapshots are NestedReadonlySnapshot views that retain this one.
 */
package snapshot;

import kotlin.jvm.functions.Function1;

import observers.NoOpObserver;

public final class ReadonlySnapshot extends Snapshot {
    public int refCount;
    public final Function1 readObserver;

    public ReadonlySnapshot(long id, ActionInput root, Function1 readObserver) {
        super(id, root);
        this.readObserver = readObserver;
        this.refCount = 1;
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
        this.refCount++;
    }

    @Override
    public final void release() {
        int count = this.refCount - 1;
        this.refCount = count;
        if (count == 0) {
            disposeSnapshot();
        }
    }

    @Override
    public final void markDisposed() {
        if (!this.disposed) {
            // The disposed check ensures the creator's reference is dropped only once. For
            // example, with one nested snapshot still open the count goes from 2 to 1, and the
            // snapshot is disposed only when that nested one releases it.
            release();
            super.markDisposed();
        }
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 readObserver) {
        SnapshotGlobals.ensureOpen(this);
        Function1 merged = SnapshotGlobals.combineReadObservers(readObserver, this.readObserver, true);
        return new NestedReadonlySnapshot(this.id, this.root, merged, this);
    }
}
