/*
 * Resolves a recorded SourceLocation to its index in the composer and passes that index to
 * ensureStarted, like ResetOp but at an anchor's position.
 */
package compose.runtime.changelist;

import androidx.datastore.preferences.protobuf.l_2;

import dispatch.Composer;
import app.dispatch.SlotCallbacks;
import app.dispatch.SourceLocation;

import observers.RememberTracker;

public final class ResolveAnchorOp extends Operation {
    public static final ResolveAnchorOp INSTANCE = new ResolveAnchorOp(0, 1, 1);

    public ResolveAnchorOp(int intArgs, int objectArgs, int category) {
        super(intArgs, objectArgs, category);
    }

    @Override
    public final void execute(l_2 operands, SlotCallbacks slotCallbacks, Composer composer, RememberTracker state, OpContext context) {
        SourceLocation anchor = (SourceLocation) operands.e(0);
        // getClass() serves as a null check: a null anchor throws NullPointerException here before
        // anchorIndex is called.
        anchor.getClass();
        composer.ensureStarted(composer.anchorIndex(anchor));
    }
}
