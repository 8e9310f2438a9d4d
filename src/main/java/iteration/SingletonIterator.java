/*
 * Yields a single element and then stops. The kind selects how that element is read and which
 * message remove reports, and remove throws in every kind.
 */
package iteration;

import androidx.compose.runtime.ValueHolder;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SingletonIterator implements Iterator, un.a_2 {

    public final int kind;

    public final Object value;

    /**
     * Starts true and is cleared by the first next that gets past its check.
     */
    public boolean pending;

    public SingletonIterator(Object value, int kind) {
        this.kind = kind;
        this.value = value;
        pending = true;
    }

    /**
     * Every kind gives the same answer, so the switch only mirrors the one in next.
     */
    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
            case 1:
            default:
                return pending;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                if (!pending) throw new NoSuchElementException();
                pending = false;
                return value;
            case 1:
                if (!pending) throw new NoSuchElementException();
                pending = false;
                return value;
            // Any kind other than 0 or 1, for example 2, casts value to ValueHolder and returns
            // its value field. If value is another type, the first next throws ClassCastException
            // after pending has already been cleared.
            default:
                if (!pending) throw new NoSuchElementException();
                pending = false;
                return ((ValueHolder) value).value;
        }
    }

    @Override
    public final void remove() {
        // Kind 0 throws without a message, while kind 1 and every other kind throw with the
        // read-only collection message.
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
