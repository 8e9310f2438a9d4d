/*
 * Keeps bit flags for a state object in an atomic integer.
 */
package snapshot;

import java.util.concurrent.atomic.AtomicInteger;

import runtimeinternal.AtomicFlags;

public abstract class BitFlagsHolder implements StateObject {
    public final AtomicFlags modificationCount = new AtomicFlags(0);

    public final boolean hasFlag(int flag) {
        return (flag & this.modificationCount.get()) != 0;
    }

    public final void setFlag(int flag) {
        AtomicInteger flags;
        int current;
        do {
            flags = this.modificationCount;
            current = flags.get();
        } while ((current & flag) == 0 && !flags.compareAndSet(current, current | flag));
    }
}
