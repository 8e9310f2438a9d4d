/*
 * Wraps an int so it can act as a value-equal key: two instances are equal when their key fields
 * match, and the hash is derived from the key.
 */
package app.dispatch;

public final class BoxedKey extends ComposeRuntime {
    public final int key;

    public BoxedKey(int key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof BoxedKey) {
            return ((BoxedKey) other).key == this.key;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 31 * this.key;
    }
}
