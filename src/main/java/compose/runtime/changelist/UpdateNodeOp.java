/*
 * Moves the content of a recorded group table into the composer at the table's index for a
 * recorded anchor, bracketed by beginInsert and endInsert. It is the move step of ComposeNodeOp
 * without first running a change list into the table.
 */
package compose.runtime.changelist;

import androidx.datastore.preferences.protobuf.l_2;

import dispatch.Composer;
import dispatch.GroupTable;
import app.dispatch.SlotCallbacks;
import app.dispatch.SourceLocation;

import observers.RememberTracker;

public final class UpdateNodeOp extends Operation {
    public static final UpdateNodeOp INSTANCE = new UpdateNodeOp(0, 2, 1);

    public UpdateNodeOp(int intArgs, int objectArgs, int category) {
        super(intArgs, objectArgs, category);
    }

    @Override
    public final void execute(l_2 operands, SlotCallbacks slotCallbacks, Composer composer, RememberTracker state, OpContext context) {
        GroupTable scope = (GroupTable) operands.e(1);
        SourceLocation parent = (SourceLocation) operands.e(0);

        composer.beginInsert();
        // A null anchor throws NullPointerException here, after beginInsert but before any move.
        parent.getClass();
        int anchorResult = scope.anchorIndex(parent);
        composer.moveFrom(scope, anchorResult);
        composer.endInsert();
    }
}
