/*
 * Iterator over a LinkedTreeMap that follows the nodes' next links, starting at the node after
 * header and stopping when it comes back round to header. It records the map's modCount when
 * created and checks it on each step. A change to the map made other than through this iterator's
 * remove makes the next step throw ConcurrentModificationException.
 */
package app.json2;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the nodes of a LinkedTreeMap in insertion order; mode 1 yields keys, otherwise nodes. */
public final class LinkedTreeIterator implements Iterator {
    public final int mode;

    public final LinkedTreeMap owner;
    public LinkedTreeNode next;
    public LinkedTreeNode lastReturned;
    public int expectedModCount;

    public LinkedTreeIterator(LinkedTreeMap self, int mode) {
        this.mode = mode;

        owner = self;
        // If header links to itself, as a fresh LinkedTreeNode head does, hasNext is false at
        // once.
        next = self.header.next;
        lastReturned = null;
        expectedModCount = self.modCount;
    }

    public final Object nextElement() {
        return nextNode();
    }

    @Override
    public final boolean hasNext() {
        return next != owner.header;
    }

    public final LinkedTreeNode nextNode() {
        LinkedTreeNode e = next;
        // The end check comes before the modCount check, so stepping past the end throws
        // NoSuchElementException even after a concurrent change.
        if (e == owner.header) {
            throw new NoSuchElementException();
        }
        if (owner.modCount != expectedModCount)
            throw new ConcurrentModificationException();
        next = e.next;
        lastReturned = e;
        return e;
    }

    @Override
    public final void remove() {
        LinkedTreeNode p = lastReturned;
        if (p == null)
            throw new IllegalStateException();
        owner.removeInternal(p, true);
        // Clearing lastReturned makes a second remove without an intervening next throw
        // IllegalStateException.
        lastReturned = null;
        // Re-syncing after its own removal keeps the iterator usable, where any other change to
        // the map would fail the next step.
        expectedModCount = owner.modCount;
    }

    @Override
    public Object next() {
        switch (mode) {
            case 1: {
                return nextNode().key;
            }
            default:
                return nextElement();
        }
    }

}
