package app.collect;

import app.dispatch3.Element;

import java.util.ArrayList;

// List whose lookups and removals report no match for any value that is not an Element.
public final class TypedList extends ArrayList implements CollectionMarker {

    /**
     * The argument is only the starting capacity; the list still begins empty.
     */
    public TypedList(final int i) {
        super(i);
    }

    /** Returns false silently for any object that is not an Element. */
    @Override
    public final boolean contains(final Object node) {
        // A null also fails instanceof, so a stored null can never be found here.
        if (!(node instanceof Element)) {
            return false;
        }

        return super.contains((Element) node);
    }

    /** Returns -1 silently for any object that is not an Element. */
    @Override
    public final int indexOf(final Object node) {
        if (!(node instanceof Element)) {
            return -1;
        }

        return super.indexOf((Element) node);
    }

    /** Returns -1 silently for any object that is not an Element. */
    @Override
    public final int lastIndexOf(final Object node) {
        if (!(node instanceof Element)) {
            return -1;
        }

        return super.lastIndexOf((Element) node);
    }

    /** Returns false silently for any object that is not an Element. */
    @Override
    public final boolean remove(final Object node) {
        // Only lookups and removal are filtered; add still accepts values of any type.
        if (!(node instanceof Element)) {
            return false;
        }

        return super.remove((Element) node);
    }
}
