/*
 * Runs a recorded change list into a separate group table, then moves that table's content into
 * the main composer at an anchor. The nested changes are applied through a writer opened on the
 * table, and the writer is closed before any content is moved.
 */
package compose.runtime.changelist;

import androidx.datastore.preferences.protobuf.l_2;

import dispatch.Composer;
import app.dispatch.ComposerKt;
import dispatch.GroupTable;
import dispatch.IndexedLambda;
import app.dispatch.SlotCallbacks;
import app.dispatch.SourceLocation;

import kotlin.Unit;

import observers.RememberTracker;

public final class ComposeNodeOp extends Operation {
    /**
     * The constructor counts match execute, which reads three object operands and no ints.
     */
    public static final ComposeNodeOp INSTANCE = new ComposeNodeOp(0, 3, 1);

    public ComposeNodeOp(int intArgs, int objectArgs, int category) {
        super(intArgs, objectArgs, category);
    }

    @Override
    public final void execute(l_2 operands, SlotCallbacks slotCallbacks, Composer composer, RememberTracker state, OpContext context) {
        GroupTable nodeScope = (GroupTable) operands.e(1);
        SourceLocation parent = (SourceLocation) operands.e(0);
        CacheStore invalidations = (CacheStore) operands.e(2);

        Composer childComposer = nodeScope.openWriter();
        try {
            IndexedLambda observer = null;

            if (context != null) {
                observer = new IndexedLambda(13, context, composer);
            }

            // isFixup is true when no fixups are pending; otherwise a runtime error is raised
            // before any change runs.
            boolean isFixup = invalidations.pendingFixups.isEmpty();

            if (!isFixup) {
                ComposerKt.runtimeError("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }

            invalidations.changes.executeAndFlush(slotCallbacks, childComposer, state, observer);

            Unit u = Unit.a;
        } catch (Throwable t) {
            // On failure the writer is closed with false and the exception is rethrown, so the
            // move below never happens.
            childComposer.close(false);
            throw t;
        }

        childComposer.close(true);

        composer.beginInsert();
        parent.getClass();

        int anchor = nodeScope.anchorIndex(parent);
        composer.moveFrom(nodeScope, anchor);
        composer.endInsert();
    }
}
