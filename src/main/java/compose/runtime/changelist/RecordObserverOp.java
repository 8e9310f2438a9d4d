/*
 * Starts a remember scope for a key. When the tracker has an abandoning set, it wraps that set in
 * an ObserverGroup, maps the key to the group and appends an entry for it to the current
 * remembering list. ReleaseNodeOp later looks up the same key.
 */
package compose.runtime.changelist;

import androidx.datastore.preferences.protobuf.l_2;

import dispatch.Composer;
import dispatch.RememberEntry;
import dispatch.ScopeKey;
import app.dispatch.SlotCallbacks;

import java.util.Set;

import maps.MapDefaults;
import maps.ObjectMap;

import observers.ObserverGroup;
import observers.RememberTracker;

public final class RecordObserverOp extends Operation {
    public static final RecordObserverOp INSTANCE = new RecordObserverOp(0, 1, 1);

    public RecordObserverOp(int intArgs, int objectArgs, int category) {
        super(intArgs, objectArgs, category);
    }

    @Override
    public final void execute(l_2 operands, SlotCallbacks slotCallbacks, Composer composer, RememberTracker state, OpContext context) {
        ScopeKey identityKey = (ScopeKey) operands.e(0);
        Set recordings = state.abandoning;

        // With no abandoning set nothing is recorded, and the later release finds no mapping for
        // the key.
        if (recordings == null) return;

        ObserverGroup reference = new ObserverGroup(recordings);
        ObjectMap bindings = state.placeholders;

        // The placeholder map is created on first use and stored back on the tracker.
        if (bindings == null) {
            long[] maskRef = MapDefaults.EMPTY;
            bindings = new ObjectMap();
            state.placeholders = bindings;
        }

        bindings.put(identityKey, reference);
        RememberEntry binding = new RememberEntry(reference, -1);
        state.currentRemembering.append(binding);
    }
}
