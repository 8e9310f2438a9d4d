/*
 * Read-only iterator over a slot store that records the source, the starting index, the parent
 * node and the store's size at construction; removal is always rejected.
 */
package app.dispatch;

import java.util.Iterator;

import app.markers.ReadOnlyMarker;

public final class ReadOnlyIterator implements Iterator, ReadOnlyMarker {
    public int cursor;
    public final int index;
    public final ComposeRuntime parent;
    public final int size;
    public final SlotStore source;

    public ReadOnlyIterator(SlotStore iterator, int start, SlotPosition current, ComposeRuntime node) {
        this.source = iterator;
        this.index = start;
        this.parent = node;
        // The size is read once here, so later changes to the store do not reach this field.
        this.size = iterator.size;
    }

    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final Object next() {
        throw null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
