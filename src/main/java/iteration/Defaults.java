package iteration;

public abstract class Defaults {

    public static final CacheStore primary;
    public static final ReadOnlyStore secondary;

    static {
        // Reading these fields initializes the store classes in this order.
        int localFlags = LocalStore.flags;
        primary = CacheStore.instance;
        int sharedFlags = SharedStore.flags;
        int emptyFlags = EmptyStore.flags;
        int writableFlags = WritableStore.flags;
        // Read only after SharedStore, EmptyStore and WritableStore were touched; the unused
        // locals exist only to fix that order.
        secondary = ReadOnlyStore.instance;
    }
}
