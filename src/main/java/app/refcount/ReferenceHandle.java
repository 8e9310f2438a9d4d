/*
 * Wraps a c_2 delegate and ties it to a ThumbnailCache entry owned by an InterstitialManager.
 * Closing the handle decrements the entry's reference count while holding the owner's lock.
 */
package app.refcount;

import java.io.IOException;

import kotlin.Unit;

import app.filesystem.c_2;
import app.filesystem.o_2;

public final class ReferenceHandle extends o_2 {
    public boolean closed;
    public final InterstitialManager owner;
    public final ThumbnailCache entry;

    public ReferenceHandle(c_2 delegate, InterstitialManager owner, ThumbnailCache entry) {
        super(delegate);
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void close() throws IOException {
        super.close();
        // super.close runs on every call, but a later call finds closed already set and returns
        // before the count changes again.
        if (closed) return;
        closed = true;
        InterstitialManager owner = this.owner;
        ThumbnailCache entry = this.entry;
        synchronized (owner) {
            // The last open handle releases an entry that is waiting to be removed.
            entry.referenceCount--;
            if (entry.referenceCount == 0 && entry.pendingRemoval) {
                owner.removeEntry(entry);
            }
            Unit unit = Unit.a;
        }
    }
}
