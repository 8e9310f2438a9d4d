/*
 * Ends the composer's current node when executed. It reads no operands, matching its zero int and
 * zero object counts, and ignores the callbacks, tracker and context it is given.
 */
package compose.runtime.changelist;

import androidx.datastore.preferences.protobuf.l_2;

import dispatch.Composer;
import app.dispatch.SlotCallbacks;

import observers.RememberTracker;

public final class EndNodeOp extends Operation {
    public static final EndNodeOp INSTANCE = new EndNodeOp(0, 0, 3);

    public EndNodeOp(int intArgs, int objectArgs, int category) {
        super(intArgs, objectArgs, category);
    }

    @Override
    public final void execute(l_2 operands, SlotCallbacks slotCallbacks, Composer composer, RememberTracker state, OpContext context) {
        composer.endNode();
    }
}
