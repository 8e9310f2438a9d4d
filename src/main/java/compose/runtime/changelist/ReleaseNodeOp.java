/*
 * Ends the remember scope that RecordObserverOp opened for a key. If the key has a group in the
 * tracker's placeholder map, the most recent list is popped from listStack and becomes the current
 * remembering list again, and the key's mapping is removed.
 */
package compose.runtime.changelist;

import androidx.datastore.preferences.protobuf.l_2;

import dispatch.Composer;
import dispatch.ScopeKey;
import app.dispatch.SlotCallbacks;

import events.RememberList;

import java.util.ArrayList;

import maps.ObjectMap;

import observers.ObserverGroup;
import observers.RememberTracker;

public final class ReleaseNodeOp extends Operation {
    public static final ReleaseNodeOp INSTANCE = new ReleaseNodeOp(0, 1, 1);

    public ReleaseNodeOp(int intArgs, int objectArgs, int category) {
        super(intArgs, objectArgs, category);
    }

    @Override
    public final void execute(l_2 operands, SlotCallbacks slotCallbacks, Composer composer, RememberTracker state, OpContext context) {
        ScopeKey identityKey = (ScopeKey) operands.e(0);
        ObjectMap recording = state.placeholders;

        if (recording == null || ((ObserverGroup) recording.get(identityKey)) == null) return;

        ArrayList stack = state.listStack;
        if (stack != null) {
            // An empty stack makes remove(-1) throw IndexOutOfBoundsException; a popped null
            // leaves the current list in place.
            RememberList saved = (RememberList) stack.remove(stack.size() - 1);
            if (saved != null) {
                state.currentRemembering = saved;
            }
        }

        recording.remove(identityKey);
    }
}
