/*
 * The global snapshot, which cannot be applied directly: apply throws, and retain and release go
 * to SnapshotHelper.unsupported. Nested snapshots are made by advancing the global snapshot
 * through SnapshotGlobals.advanceGlobal, with a callback that builds the nested mutable or
 * read-only snapshot from the given observers.
 */
package snapshot;

import app.ui.compose.CallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dispatch.ActionFunction;
import app.dispatch.ChainedFunction;

public final class GlobalSnapshot extends SequencedEvent {
    @Override
    public final void notifyObjectsInitialized() {
        SnapshotGlobals.notifyGlobalObjectsInitialized();
    }

    @Override
    public final SnapshotHelper apply() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    public GlobalSnapshot(long id, ActionInput root, Function1 readObserver, Function1 writeObserver) {
        super(id, root, readObserver, writeObserver);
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
    public final SequencedEvent takeNestedMutableSnapshot(Function1 readObserver, Function1 writeObserver) {
        ActionFunction actionFunction = new ActionFunction(18, readObserver, writeObserver);
        // The value returned by advanceGlobal is cast to SequencedEvent, so the callback must
        // produce one.
        return (SequencedEvent) (Snapshot) SnapshotGlobals.advanceGlobal(new CallbackAdapter(22, actionFunction));
    }

    // only the pin is released; the global snapshot is not marked disposed
    @Override
    public final void markDisposed() {
        synchronized (SnapshotGlobals.lock) {
            // The pin is released under the global lock, the same lock Snapshot holds when it adds
            // the pin to the shared heap.
            releaseSlot();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 readObserver) {
        ChainedFunction chainedFunction = new ChainedFunction(2, readObserver);
        return (ReadonlySnapshot) (Snapshot) SnapshotGlobals.advanceGlobal(new CallbackAdapter(22, chainedFunction));
    }
}
