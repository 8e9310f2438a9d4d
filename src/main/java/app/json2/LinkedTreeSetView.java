/*
 * Set view backed by a LinkedTreeMap: kind 0 presents its entries, and any other kind presents its
 * keys. Reads, removals and clear all go straight to the map, so changes show both ways, and size
 * is the map's size field. Lookups call map.find(key, false). A ClassCastException from find is
 * caught and treated as absent, so a key of an incomparable type is reported missing instead of
 * thrown.
 */
package app.json2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry set (kind 0) or key set (other kinds) view of a LinkedTreeMap. */
public final class LinkedTreeSetView extends AbstractSet {
    public final int kind;
    public final LinkedTreeMap map;
    public LinkedTreeSetView(LinkedTreeMap map, int kind) {
        super();

        this.kind = kind;
        this.map = map;
    }
    @Override
    public final void clear() {
        switch (kind) {
            case 0:
            default:
                // Both kinds empty the whole map, so clearing the key view also drops every entry.
                map.clear();
        }
    }
    @Override
    public final boolean contains(Object o) {
        switch (kind) {
            case 0:
                if (o instanceof Map.Entry) {
                    LinkedTreeMap p = map;
                    Map.Entry e = (Map.Entry)o;
                    Object key = e.getKey();
                    LinkedTreeNode q = null;
                    // A null key is never looked up, so an entry with a null key is never reported
                    // as contained.
                    if (key != null) {
                        try {
                            q = p.find(key, false);
                        } catch (ClassCastException ignored) {}
                    }
                    LinkedTreeNode r = null;
                    if (q != null) {
                        Object current = q.value;
                        Object value = e.getValue();
                        // The value must match too, by identity or by equals, so two nulls match;
                        // for example, a map {a=1} contains entry a=1 but not a=2.
                        if (current == value || current != null && current.equals(value)) {
                            r = q;
                        }
                    }
                    return r != null;
                }
                return false;
            default:
                return map.containsKey(o);
        }
    }
    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                // Mode 0 yields the nodes themselves, which are Map.Entry objects, so each entry
                // handed out is live: calling setValue on it changes the map.
                return new LinkedTreeIterator(map, 0);
            default:
                // Mode 1 yields each node's key instead of the node.
                return new LinkedTreeIterator(map, 1);
        }
    }
    @Override
    public final boolean remove(Object o) {
        switch (kind) {
            case 0:
                if (o instanceof Map.Entry) {
                    Map.Entry e = (Map.Entry)o;
                    LinkedTreeMap p = map;

                    Object key = e.getKey();
                    LinkedTreeNode q = null;
                    if (key != null) {
                        try {
                            q = p.find(key, false);
                        } catch (ClassCastException ignored) {}
                    }

                    LinkedTreeNode r = null;
                    if (q != null) {
                        Object current = q.value;
                        Object value = e.getValue();
                        if (current == value || current != null && current.equals(value)) {
                            r = q;
                        }
                    }
                    // Removal happens only when both key and value match; otherwise it returns
                    // false without touching the map.
                    if (r != null) {
                        p.removeInternal(r, true);
                        return true;
                    }
                }
                return false;
            default:
                // Key-set removal ignores values: a found key is removed whatever it maps to, and
                // a null or unfindable key returns false.
                LinkedTreeMap m = map;

                LinkedTreeNode p = null;
                if (o != null) {
                    try {
                        p = m.find(o, false);
                    } catch (ClassCastException ignored) {}
                }

                if (p != null) {
                    m.removeInternal(p, true);
                }
                return (p != null);
        }
    }
    @Override
    public final int size() {
        switch (kind) {
            case 0:
            default:
                // Reads the map's size field directly rather than counting nodes.
                return map.size;
        }
    }
}
