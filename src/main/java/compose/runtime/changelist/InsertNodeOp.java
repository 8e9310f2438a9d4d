/*
 * Visits every slot of the composer's current group with a SwitchLambda built over the remember
 * tracker, then removes that group.
 */
package compose.runtime.changelist;

import androidx.datastore.preferences.protobuf.l_2;

import dispatch.Composer;
import app.dispatch.SlotCallbacks;
import app.dispatch.SwitchLambda;

import observers.RememberTracker;

public final class InsertNodeOp extends Operation {
    public static final InsertNodeOp INSTANCE = new InsertNodeOp(0, 0, 3);

    public InsertNodeOp(int intArgs, int objectArgs, int category) {
        super(intArgs, objectArgs, category);
    }

    @Override
    public final void execute(l_2 operands, SlotCallbacks slotCallbacks, Composer c, RememberTracker state, OpContext context) {
        SwitchLambda factory = new SwitchLambda(state, 0);
        int currentGroup = c.currentGroup;

        // The slots are visited before removeGroup, while the group is still in the table.
        c.forEachSlot(currentGroup, factory);
        c.removeGroup();
    }
}
