/*
 * Forwards its two int operands, in order, to SlotCallbacks.onRangeRemoved. The composer, tracker
 * and context are not touched, and the counts 2 and 0 match the two int operands read.
 */
package compose.runtime.changelist;

import androidx.datastore.preferences.protobuf.l_2;

import dispatch.Composer;
import app.dispatch.SlotCallbacks;

import observers.RememberTracker;

public final class RemoveAtOp extends Operation {
    public static final RemoveAtOp INSTANCE = new RemoveAtOp(2, 0, 2);

    public RemoveAtOp(int intArgs, int objectArgs, int category) {
        super(intArgs, objectArgs, category);
    }

    @Override
    public final void execute(l_2 operands, SlotCallbacks slotCallbacks, Composer composer, RememberTracker state, OpContext context) {
        slotCallbacks.onRangeRemoved(operands.d(0), operands.d(1));
    }
}
