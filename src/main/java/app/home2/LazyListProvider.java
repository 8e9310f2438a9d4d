/*
 * A zero-argument callback over a LazyListStateHolder whose result depends on kind. Kind 0 returns
 * the holder's scroll state value, cast to a List. Any other kind returns the keys of the lazy
 * list items that are visible now.
 */
package app.home2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListItemInfo;

public final class LazyListProvider implements Function0 {

    public final int kind;

    public final LazyListStateHolder source;

    public LazyListProvider(LazyListStateHolder lazyListStateHolder, int i) {
        this.kind = i;
        this.source = lazyListStateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (List) this.source.getScrollState().getValue();
            default:
                Iterable visibleItems = (Iterable) this.source.getListState().getLayoutInfo().getVisibleItemsInfo();
                ArrayList arrayList = new ArrayList<>();
                // Keeps only keys that are Longs, in visible order, and drops others, including
                // null. For visible keys 5L, "header" and 7L the result is [5, 7]. With no visible
                // items the result is an empty list.
                for (LazyListItemInfo pagerItem : (Iterable<LazyListItemInfo>) visibleItems) {
                    Object obj = pagerItem.getKey();
                    Long longOrNull = obj instanceof Long ? (Long) obj : null;
                    if (longOrNull != null) {
                        arrayList.add(longOrNull);
                    }
                }
                return arrayList;
        }
    }
}
