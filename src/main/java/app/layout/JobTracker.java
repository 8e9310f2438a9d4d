/*
 * Tracks prefetch work by item index. Pending PrefetchHandle lists are keyed by int in one map,
 * alongside a second int-keyed map and an index range that starts out unset. cancelAll resets the
 * range and clears the second map. It then walks the pending table, cancelling every handle in
 * each list and removing that entry.
 */
package app.layout;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

import collection.IntKeySet;
import collection.IntKeyedMap;
import collection.IntKeyedMaps;

import java.util.List;

public final class JobTracker {
    /** Queued prefetch handles, keyed by index. */
    public final IntKeyedMap pendingJobs;

    public final IntKeyedMap finishedJobs;

    /** Lower bound of the tracked range, {@link Integer#MAX_VALUE} when unset. */
    public int minIndex;

    /** Upper bound of the tracked range, {@link Integer#MIN_VALUE} when unset. */
    public int maxIndex;

    public JobTracker(ItemProvider db, PrefetchScheduler scheduler, ThumbnailCache thumbnails) {
        IntKeyedMap empty = IntKeyedMaps.EMPTY;
        this.pendingJobs = new IntKeyedMap();
        new IntKeySet();
        this.finishedJobs = new IntKeyedMap();
        this.minIndex = Integer.MAX_VALUE;
        this.maxIndex = Integer.MIN_VALUE;
    }

    public final boolean hasRange() {
        // Both bounds must have moved off their sentinels; a new or just-cancelled tracker reports
        // false.
        return this.minIndex != Integer.MAX_VALUE && this.maxIndex != Integer.MIN_VALUE;
    }

    /**
     * Cancels every queued job and clears the bookkeeping for completed ones.
     */
    public final void cancelAll() {
        this.minIndex = Integer.MAX_VALUE;
        this.maxIndex = Integer.MIN_VALUE;
        this.finishedJobs.clear();
        IntKeyedMap map = this.pendingJobs;
        long[] metadata = map.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Visits every occupied slot of the open-addressed table, eight slots per metadata word.
            while (true) {
                long word = metadata[group];
                // Each byte of the word describes one slot. The test is false only when every byte
                // marks an empty or deleted slot, so such groups are skipped.
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Before lastGroup the difference is negative, its complement is nonnegative
                    // and >>>31 gives 0, so 8 slots are scanned. At lastGroup, ~0 is -1 and
                    // -1>>>31 is 1, giving 7.
                    int slots = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // A low byte under 128 has its top bit clear, which marks an occupied
                        // slot. Shifting the word 8 bits brings the next slot's byte down.
                        if ((255 & word) < 128) {
                            // Example: group 2, slot 5 maps to keys and values index 21.
                            int index = (group << 3) + slot;
                            int key = map.keys[index];
                            List list = (List) map.values[index];
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                ((PrefetchHandle) list.get(i)).cancel();
                            }
                            map.removeValueAt(index);
                        }
                        word >>= 8;
                    }
                    if (slots != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}
