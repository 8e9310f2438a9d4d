/*
 * Records a remembered entry in two places on the tracker: it is appended to the current
 * remembering list, which ReleaseNodeOp can replace from its stack, and added to the remembered
 * collection.
 */
package compose.runtime.changelist;

import androidx.datastore.preferences.protobuf.l_2;

import dispatch.Composer;
import dispatch.RememberEntry;
import app.dispatch.SlotCallbacks;

import observers.RememberTracker;

public final class RememberOp extends Operation {
    public static final RememberOp INSTANCE = new RememberOp(0, 1, 1);

    public RememberOp(int intArgs, int objectArgs, int category) {
        super(intArgs, objectArgs, category);
    }

    @Override
    public final void execute(l_2 operands, SlotCallbacks slotCallbacks, Composer composer, RememberTracker state, OpContext context) {
        RememberEntry value = (RememberEntry) operands.e(0);
        state.currentRemembering.append(value);
        state.remembered.add(value);
    }
}
