package app.layout;

/** Key whose instances all equal each other. */
public final class SingletonKey {
    @Override
    public final boolean equals(Object other) {
        if (other instanceof SingletonKey) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant hash matches equals, so every instance maps to the same key.
        return Integer.hashCode(1);
    }
}
