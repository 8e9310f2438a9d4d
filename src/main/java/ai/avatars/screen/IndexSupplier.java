/*
 * No-argument supplier over a LazyListState, where kind picks the result. Kind 0 gives the current
 * scroll index, kind 1 a pair of the first and last visible item indexes, and any other kind the
 * list of all visible item indexes.
 */
package ai.avatars.screen;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import nav.IndexedItem;
import androidx.compose.foundation.lazy.LazyListState;

public final class IndexSupplier implements Function0 {
    public final int kind;
    public final LazyListState owner;

    public IndexSupplier(LazyListState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return owner.scrollPosition.index.getIntValue();
            case 1:
                List<? extends IndexedItem> items = owner.getLayoutInfo().visibleItems;
                IndexedItem firstOrNull = (IndexedItem) CollectionsKt.firstOrNull(items);
                // With visible indexes 4, 5, 6 this yields the pair (4, 6). With no visible items
                // both ends fall back to 0, giving (0, 0), and a single visible item i gives (i,
                // i).
                int firstIndex = firstOrNull != null ? firstOrNull.index : 0;
                IndexedItem lastOrNull = (IndexedItem) CollectionsKt.lastOrNull(items);
                int lastIndex = lastOrNull != null ? lastOrNull.index : firstIndex;
                return TuplesKt.to(firstIndex, lastIndex);
            default:
                Iterable items2 = owner.getLayoutInfo().visibleItems;
                ArrayList indexes = new ArrayList<>(CollectionsKt.f(items2));
                // Keeps layout order, so the same items give [4, 5, 6], and an empty visible list
                // gives an empty list.
                for (Object item : (Iterable) items2) {
                    indexes.add(((IndexedItem) item).index);
                }
                return indexes;
        }
    }
}
