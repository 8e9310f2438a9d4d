/*
 * A read-only counterpart of MutableTransparentSnapshot with no id or root of its own. It forwards
 * id, root, read-only status, initialization and modifications to its parent, or to the global
 * snapshot when there is none, and only adds a merged read observer. It has no write observer,
 * rejects retain and release, and disposes the parent only when it owns it.
 */
package snapshot;

import kotlin.jvm.functions.Function1;

import observers.NoOpObserver;

import runtimeinternal.ComposableLambdaHolder;

public final class ReadonlyTransparentSnapshot extends Snapshot {
    public final Snapshot parent;
    public final boolean ownsParent;
    public Function1 readObserver;
    public final boolean readOnly;
    public final long createdAt;

    public ReadonlyTransparentSnapshot(Snapshot snapshot, Function1 readObserver, boolean readOnly, boolean ownsParent) {
        super(0L, ActionInput.EMPTY);
        this.parent = snapshot;
        this.readOnly = readOnly;
        this.ownsParent = ownsParent;
        // The parent's read observer is used here, or the global base read observer when there is
        // no parent or the parent has none. The readOnly flag is passed on to
        // combineReadObservers.
        this.readObserver = mergedReadObserver(this.parent, readObserver, readOnly);
        this.createdAt = ComposableLambdaHolder.currentId();
    }

    private static Function1 mergedReadObserver(Snapshot snapshot, Function1 readObserver, boolean readOnly) {
        NoOpObserver noOpObserver = SnapshotGlobals.noOpObserver;
        Function1 parentObserver;
        if (snapshot == null || (parentObserver = snapshot.getReadObserver()) == null) {
            parentObserver = SnapshotGlobals.global.readObserverBase;
        }
        return SnapshotGlobals.combineReadObservers(readObserver, parentObserver, readOnly);
    }

    @Override
    public final void markDisposed() {
        // Only the flag is set and no pin is released, because the constructor's id of 0 never
        // took one.
        this.disposed = true;
        if (this.ownsParent) {
            Snapshot snapshot = this.parent;
            if (snapshot != null) {
                snapshot.markDisposed();
            }
        }
    }

    @Override
    public final ActionInput getRoot() {
        return parentOrGlobal().getRoot();
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return parentOrGlobal().isReadOnly();
    }

    @Override
    public final long getId() {
        return parentOrGlobal().getId();
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void notifyObjectsInitialized() {
        parentOrGlobal().notifyObjectsInitialized();
    }

    @Override
    public final void recordModified(StateObject stateObject) {
        // The parent's rules decide whether a write is allowed, so a read-only parent such as
        // ReadonlySnapshot throws.
        parentOrGlobal().recordModified(stateObject);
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

    public final Snapshot parentOrGlobal() {
        Snapshot snapshot = this.parent;
        return snapshot == null ? SnapshotGlobals.global : snapshot;
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 readObserver) {
        Function1 merged = SnapshotGlobals.combineReadObservers(readObserver, this.readObserver, true);
        // A non-read-only wrapper takes an observer-free nested snapshot from the parent and wraps
        // it in a new owning transparent snapshot with the merged observer. A read-only wrapper
        // hands the merged observer straight to the parent.
        if (!this.readOnly) {
            return SnapshotGlobals.createTransparentSnapshot(parentOrGlobal().takeNestedSnapshot(null), merged, true);
        }
        return parentOrGlobal().takeNestedSnapshot(merged);
    }
}
