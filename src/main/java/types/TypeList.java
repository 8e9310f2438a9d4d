/*
 * ArrayList-based TypeCollection whose lookups and removal by object only consider TypeConstructor
 * arguments; adding and index-based methods behave as in ArrayList.
 */
package types;

import typemodel.TypeConstructor;

import java.util.ArrayList;

public final class TypeList extends ArrayList implements TypeCollection {
    public TypeList(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public final boolean contains(Object obj) {
        // Any other argument, null included, is rejected before searching, so contains(null) is
        // false even when a null element was added.
        return obj instanceof TypeConstructor && super.contains((TypeConstructor) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        return obj instanceof TypeConstructor ? super.indexOf((TypeConstructor) obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof TypeConstructor ? super.lastIndexOf((TypeConstructor) obj) : -1;
    }

    @Override
    public final boolean remove(Object obj) {
        return obj instanceof TypeConstructor && super.remove((TypeConstructor) obj);
    }
}
