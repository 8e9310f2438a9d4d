/*
 * Map entry node that carries tree links (parent, left, right, height) and also sits in a circular
 * doubly linked list (prev, next). The no-argument constructor makes a list head that links to
 * itself, with a null key and hash -1. The other constructor splices a new leaf of height 1 into
 * the list between prev and next. equals and hashCode follow the Map.Entry rules on key and value
 * only.
 */
package app.json2;

import java.util.Map;

/** Node of a LinkedTreeMap: a tree node that is also linked into an insertion-ordered list. */
public final class LinkedTreeNode implements Map.Entry {
    public final int hash;
    public int height;
    public LinkedTreeNode parent, left, right;
    public final Object key;
    public LinkedTreeNode prev, next;
    public Object value;
    public LinkedTreeNode() {
        key = null;
        hash = -1;
        prev = this;
        next = this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            // Any Map.Entry with equal key and value matches, whatever its class, and a null key
            // or value matches only null.
            return (key == null ? entry.getKey() == null : key.equals(entry.getKey()))
                    && (value == null ? entry.getValue() == null : value.equals(entry.getValue()));
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // This is the XOR of the key and value hashes, with 0 for null; for example, a null key
        // with a null value gives 0.
        return (key == null ? 0 : key.hashCode())
                ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = value;
        value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }

    public LinkedTreeNode(LinkedTreeNode parent, Object key, int hash, LinkedTreeNode next, LinkedTreeNode prev) {
        this.parent = parent;
        this.key = key;
        this.hash = hash;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        // Both neighbours are rewired here, so prev and next must already be adjacent. Passing
        // header as next and header.prev as prev appends the node at the end of the list.
        prev.next = this;
        next.prev = this;
    }

}
