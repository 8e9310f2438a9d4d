/*
 * The base of every snapshot, holding the id, root set, disposed flag and the slot of its pin in
 * the shared pinning heap. A non-zero id takes a pin under the global lock. markDisposed and
 * onDisposed release that pin, and disposeSnapshot also removes the id from the open snapshot set.
 * swapCurrent and setCurrent change the snapshot held in SnapshotGlobals.currentSnapshot.
 */
package snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import observers.NoOpObserver;

import app.locale.LiveValueHolder;

public abstract class Snapshot {
    public boolean disposed;
    public long id;
    public ActionInput root;
    public int slot;

    public Snapshot(long id, ActionInput root) {
        this.root = root;
        this.id = id;
        NoOpObserver noOpObserver = SnapshotGlobals.noOpObserver;
        int slot;
        if (id != 0L) {
            // getRoot is called from the constructor, so a subclass override runs before that
            // subclass's own fields are set.
            ActionInput rootSet = getRoot();
            long offset = rootSet.offset;
            long[] extraIds = rootSet.extraIds;
            if (extraIds != null) {
                // When extra ids are present, their first entry is taken. Otherwise the lowest set
                // bit gives the id: offset 100 with lowBits 0b1000 gives 103, and highBits alone
                // with bit 2 set gives 100 + 64 + 2 = 166. With an empty set, the snapshot's own
                // id is pinned.
                id = extraIds[0];
            } else {
                long lowBits = rootSet.lowBits;
                if (lowBits != 0L) {
                    id = Long.numberOfTrailingZeros(lowBits) + offset;
                } else {
                    long highBits = rootSet.highBits;
                    if (highBits != 0L) {
                        offset += (long) 64;
                        id = Long.numberOfTrailingZeros(highBits) + offset;
                    }
                }
            }
            // pins the lowest id of the root set
            synchronized (SnapshotGlobals.lock) {
                slot = SnapshotGlobals.pinningHeap.add(id);
            }
        } else {
            // Id 0 takes no pin, and a slot of -1 makes releaseSlot do nothing.
            slot = -1;
        }
        this.slot = slot;
    }

    public abstract Function1 getReadObserver();

    public abstract boolean isReadOnly();

    public long getId() {
        return this.id;
    }

    public int getWriteCount() {
        return 0;
    }

    public abstract Function1 getWriteObserver();

    public abstract void notifyObjectsInitialized();

    public abstract void recordModified(StateObject stateObject);

    public abstract void retain();

    public abstract void release();

    public abstract Snapshot takeNestedSnapshot(Function1 readObserver);

    public static void setCurrent(Snapshot snapshot) {
        SnapshotGlobals.currentSnapshot.set(snapshot);
    }

    public final void disposeSnapshot() {
        synchronized (SnapshotGlobals.lock) {
            updateSnapshotSet();
            onDisposed();
            Unit unit = Unit.INSTANCE;
        }
    }

    public void updateSnapshotSet() {
        SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.without(getId());
    }

    public void markDisposed() {
        this.disposed = true;
        synchronized (SnapshotGlobals.lock) {
            releaseSlot();
            Unit unit = Unit.INSTANCE;
        }
    }

    public ActionInput getRoot() {
        return this.root;
    }

    /**
     * Returns the previous current snapshot, so the caller can put it back with setCurrent later.
     */
    public final Snapshot swapCurrent() {
        LiveValueHolder liveValueHolder = SnapshotGlobals.currentSnapshot;
        Snapshot snapshot = (Snapshot) liveValueHolder.get();
        liveValueHolder.set(this);
        return snapshot;
    }

    public final void releaseSlot() {
        int slot = this.slot;
        // Resetting the slot to -1 makes a second release a no-op, so markDisposed and onDisposed
        // can both run safely.
        if (slot >= 0) {
            SnapshotGlobals.releasePin(slot);
            this.slot = -1;
        }
    }

    public void onDisposed() {
        releaseSlot();
    }

    public void setRoot(ActionInput root) {
        this.root = root;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setWriteCount(int count) {
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }
}
