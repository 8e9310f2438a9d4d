/*
 * Listener contract for changes to a slotted collection: inserts, range adds and removals, item
 * changes, selection, reset and completion.
 */
package app.dispatch;

import kotlin.jvm.functions.Function2;

public interface SlotCallbacks {
    default void forEachSlot(Object state, Function2 active) {
        // Passes the current items as the first argument and the given state as the second.
        active.invoke(getItems(), state);
    }

    Object getItems();

    void onComplete();

    void onItemChanged(int index, Object old);

    void onItemInserted(int position, Object item);

    void onItemSelected(Object item);

    void onRangeAdded(int offset, int count, int batchSize);

    void onRangeRemoved(int index, int count);

    void onReset();

    default void onStart() {
    }
}
