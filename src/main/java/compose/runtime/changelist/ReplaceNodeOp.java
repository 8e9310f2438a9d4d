/*
 * Forwards three int operands, in order, to SlotCallbacks.onRangeAdded and leaves the composer and
 * tracker untouched. Its counts declare three int operands and no object operands, matching what
 * execute reads.
 */
package compose.runtime.changelist;

import androidx.datastore.preferences.protobuf.l_2;

import dispatch.Composer;
import app.dispatch.SlotCallbacks;

import observers.RememberTracker;

public final class ReplaceNodeOp extends Operation {
    public static final ReplaceNodeOp INSTANCE = new ReplaceNodeOp(3, 0, 2);

    public ReplaceNodeOp(int intArgs, int objectArgs, int category) {
        super(intArgs, objectArgs, category);
    }

    @Override
    public final void execute(l_2 operands, SlotCallbacks slotCallbacks, Composer composer, RememberTracker state, OpContext context) {
        slotCallbacks.onRangeAdded(operands.d(0), operands.d(1), operands.d(2));
    }
}
