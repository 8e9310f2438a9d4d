/*
 * Iterates at most once over a TrackedCollection and yields its current field. Before reading or
 * clearing the collection, it checks the collection's mod count against the value recorded when
 * the iterator was built.
 */
package iteration;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ModCountIterator implements Iterator {

    public final TrackedCollection owner;
    public final int expectedModCount;
    public boolean done;

    public ModCountIterator(TrackedCollection owner) {
        this.owner = owner;
        // The expected count is captured only here, so any change the owner counts after
        // construction makes next and remove throw.
        expectedModCount = TrackedCollection.initialModCount(owner);
    }

    // Fails if the owner was modified since this iterator was created.
    public final void checkModCount() {
        TrackedCollection owner = this.owner;
        int actual = TrackedCollection.currentModCount(owner);
        int expected = expectedModCount;
        if (actual != expected) {
            throw new ConcurrentModificationException(
                "ModCount: " + TrackedCollection.modCountValue(owner) + "; expected: " + expected);
        }
    }

    @Override
    public final boolean hasNext() {
        return !done;
    }

    @Override
    public final Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        // done is set before the check, so after a ConcurrentModificationException hasNext reports
        // false and a second next throws NoSuchElementException.
        done = true;
        checkModCount();
        return owner.current;
    }

    @Override
    public final void remove() {
        // remove does not consult done, so it clears the owner even before next is called, as long
        // as the mod count still matches.
        checkModCount();
        owner.clear();
    }
}
