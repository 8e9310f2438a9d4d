/*
 * A mutable snapshot with no id or root of its own. It forwards state queries, write counts and
 * modifications to its parent, or to the global snapshot when the parent is null. It only adds its
 * own read and write observers, merged with the parent's at construction, and it decides how
 * nested snapshots are built. Disposing it disposes the parent only when it owns that parent.
 * Retain, release, setRoot, setId and setModified are not supported.
 */
package snapshot;

import kotlin.jvm.functions.Function1;

import observers.NoOpObserver;

import runtimeinternal.ComposableLambdaHolder;

import sets.ModifiedSet;

public final class MutableTransparentSnapshot extends SequencedEvent {
    public final SequencedEvent parent;
    public final boolean ownsParent;
    public final boolean readOnly;
    public final long createdAt = ComposableLambdaHolder.currentId();
    /**
     * These initializers run after the super constructor, which received the merged observers, so
     * they copy whatever that constructor left in the base fields.
     */
    public Function1 readObserver = readObserverBase;
    public Function1 writeObserver = writeObserverBase;

    public MutableTransparentSnapshot(SequencedEvent baseSnapshot, Function1 readObserver, Function1 writeObserver, boolean readOnly, boolean ownsParent) {
        // Callers never see the 0 id and empty root given here, because getId and getRoot are
        // overridden to report the parent's values.
        super(0L, ActionInput.EMPTY, mergedReadObserver(baseSnapshot, readObserver, readOnly), mergedWriteObserver(baseSnapshot, writeObserver));
        this.parent = baseSnapshot;
        this.readOnly = readOnly;
        this.ownsParent = ownsParent;
    }

    private static Function1 mergedReadObserver(SequencedEvent baseSnapshot, Function1 readObserver, boolean readOnly) {
        NoOpObserver noOpObserver = SnapshotGlobals.noOpObserver;
        Function1 parentObserver;
        // A null parent, or a parent without a base read observer, falls back to the global
        // snapshot's base read observer.
        if (baseSnapshot == null || (parentObserver = baseSnapshot.getReadObserverBase()) == null) {
            parentObserver = SnapshotGlobals.global.readObserverBase;
        }
        return SnapshotGlobals.combineReadObservers(readObserver, parentObserver, readOnly);
    }

    private static Function1 mergedWriteObserver(SequencedEvent baseSnapshot, Function1 writeObserver) {
        Function1 parentObserver;
        if (baseSnapshot == null || (parentObserver = baseSnapshot.getWriteObserver()) == null) {
            parentObserver = SnapshotGlobals.global.writeObserverBase;
        }
        return SnapshotGlobals.combineWriteObservers(writeObserver, parentObserver);
    }

    @Override
    public final void setModified(ModifiedSet modifiedSet) {
        SnapshotHelper.unsupported();
        throw null;
    }

    @Override
    public final SequencedEvent takeNestedMutableSnapshot(Function1 readObserver, Function1 writeObserver) {
        Function1 mergedRead = SnapshotGlobals.combineReadObservers(readObserver, this.readObserver, true);
        Function1 mergedWrite = SnapshotGlobals.combineWriteObservers(writeObserver, this.writeObserver);
        // A mutable wrapper passes only the merged write observer to the parent. It then keeps the
        // merged read observer on a new wrapper that owns the nested snapshot, so disposing that
        // wrapper disposes the nested snapshot as well. A read-only wrapper hands both merged
        // observers straight to the parent.
        if (!this.readOnly) {
            SequencedEvent nested = parentOrGlobal().takeNestedMutableSnapshot(null, mergedWrite);
            return new MutableTransparentSnapshot(nested, mergedRead, mergedWrite, false, true);
        }
        return parentOrGlobal().takeNestedMutableSnapshot(mergedRead, mergedWrite);
    }

    public final SequencedEvent parentOrGlobal() {
        SequencedEvent sequencedEvent = this.parent;
        return sequencedEvent == null ? SnapshotGlobals.global : sequencedEvent;
    }

    @Override
    public final void markDisposed() {
        // Only the flag is set and no pin is released, unlike Snapshot.markDisposed. The parent is
        // disposed too only when this wrapper owns it, as the wrappers made by the nested-snapshot
        // methods do.
        this.disposed = true;
        if (this.ownsParent) {
            SequencedEvent sequencedEvent = this.parent;
            if (sequencedEvent != null) {
                sequencedEvent.markDisposed();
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
    public final int getWriteCount() {
        return parentOrGlobal().getWriteCount();
    }

    @Override
    public final Function1 getWriteObserver() {
        return this.writeObserver;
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
    public final void notifyObjectsInitialized() {
        parentOrGlobal().notifyObjectsInitialized();
    }

    @Override
    public final void recordModified(StateObject stateObject) {
        // Modifications are recorded in the parent, and apply and getModified read from the parent
        // as well, so the wrapper keeps no modified set of its own.
        parentOrGlobal().recordModified(stateObject);
    }

    @Override
    public final void setRoot(ActionInput root) {
        SnapshotHelper.unsupported();
        throw null;
    }

    @Override
    public final void setId(long id) {
        SnapshotHelper.unsupported();
        throw null;
    }

    /**
     * The write count lives in the parent, so updating it here changes the parent's count.
     */
    @Override
    public final void setWriteCount(int count) {
        parentOrGlobal().setWriteCount(count);
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 readObserver) {
        Function1 merged = SnapshotGlobals.combineReadObservers(readObserver, this.readObserver, true);
        // This follows the same split as takeNestedMutableSnapshot: a mutable wrapper takes a
        // plain nested snapshot from the parent and wraps it in an owning transparent snapshot
        // that carries the merged observer.
        if (!this.readOnly) {
            return SnapshotGlobals.createTransparentSnapshot(parentOrGlobal().takeNestedSnapshot(null), merged, true);
        }
        return parentOrGlobal().takeNestedSnapshot(merged);
    }

    @Override
    public final SnapshotHelper apply() {
        return parentOrGlobal().apply();
    }

    @Override
    public final ModifiedSet getModified() {
        return parentOrGlobal().getModified();
    }

    @Override
    public final Function1 getReadObserverBase() {
        return this.readObserver;
    }
}
