/*
 * Applies a recorded Function1 to a recorded target when executed.
 */
package compose.runtime.changelist;

import androidx.datastore.preferences.protobuf.l_2;

import dispatch.CallbackTarget;
import dispatch.Composer;
import app.dispatch.SlotCallbacks;

import kotlin.jvm.functions.Function1;

import observers.RememberTracker;

public final class InvokeCallbackOp extends Operation {
    public static final InvokeCallbackOp INSTANCE = new InvokeCallbackOp(0, 2, 1);

    public InvokeCallbackOp(int intArgs, int objectArgs, int category) {
        super(intArgs, objectArgs, category);
    }

    @Override
    public final void execute(l_2 operands, SlotCallbacks slotCallbacks, Composer composer, RememberTracker state, OpContext context) {
        ((Function1) operands.e(0)).invoke((CallbackTarget) operands.e(1));
    }
}
