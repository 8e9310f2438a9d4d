/*
 * Key pairing a class with a field name, so a lookup cache can keep same-named fields of different
 * classes apart.
 */
package window;

public final class FieldKey {
    public final Class<?> type;
    public final String name;

    public FieldKey(Class<?> type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FieldKey that = (FieldKey) o;
        // Neither part may be null, because equals and hashCode dereference both and would throw
        // NullPointerException.
        return type.equals(that.type) && name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode();
        // Example: hash = 31 * type.hashCode() + name.hashCode(), so equal keys give equal hashes.
        result = 31 * result + name.hashCode();
        return result;
    }
}
