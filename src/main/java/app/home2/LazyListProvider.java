package app.home2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import app.mescreen.pager.PagerItem;

/**
 * The result depends on kind. With 0 it returns the current scrollState value as a List; any other
 * value builds a new list.
 */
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
                return (List) this.source.scrollState.getValue();
            default:
                // Keeps, in layout order, only the visible items whose key is a Long. Null or
                // other keys are dropped, so the list can be shorter than the visible count, or
                // empty.
                Iterable visibleItems = (Iterable) this.source.listState.getLayoutInfo().visibleItemsInfo;
                ArrayList arrayList = new ArrayList<>();
                for (PagerItem pagerItem : (Iterable<PagerItem>) visibleItems) {
                    Object obj = pagerItem.key;
                    Long longOrNull = obj instanceof Long ? (Long) obj : null;
                    if (longOrNull != null) {
                        arrayList.add(longOrNull);
                    }
                }
                return arrayList;
        }
    }
}
