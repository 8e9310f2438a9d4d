/*
 * Calls ensureStarted(0) on the composer, the fixed-index form of ResolveAnchorOp. It takes no
 * operands and ignores the callbacks, tracker and context.
 */
package compose.runtime.changelist;

import androidx.datastore.preferences.protobuf.l_2;

import dispatch.Composer;
import app.dispatch.SlotCallbacks;

import observers.RememberTracker;

public final class ResetOp extends Operation {
    public static final ResetOp INSTANCE = new ResetOp(0, 0, 3);

    public ResetOp(int intArgs, int objectArgs, int category) {
        super(intArgs, objectArgs, category);
    }

    @Override
    public final void execute(l_2 operands, SlotCallbacks slotCallbacks, Composer composer, RememberTracker state, OpContext context) {
        composer.ensureStarted(0);
    }
}
