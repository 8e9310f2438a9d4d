/*
 * Answers one query about a scrolling list's Owner each time it is invoked, with the query fixed
 * by kind at construction. Kinds 0, 3 and 6 read the scroll index, and kind 2 reads rangeState.
 * Kinds 1, 4 and 5 derive values from the visible items of the current layout info, and any other
 * kind returns the total item count.
 */
package app.pages;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.mescreen.pager.ItemInfo;
import app.mescreen.pager.LayoutInfo;
import app.mescreen.pager.Owner;

/**
 * Reads position and visible item data from the list state, chosen by kind.
 */
public final class ChartDataProvider implements Function0 {
    public final int kind;
    public final Owner source;

    public ChartDataProvider(Owner source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return source.scrollPosition.indexState.getIntValue();
            case 1:
                LayoutInfo layoutInfo = source.getLayoutInfo();
                int startOffset = layoutInfo.viewportStartOffset;
                int endOffset = layoutInfo.viewportEndOffset;
                Iterable iterable = (Iterable) layoutInfo.visibleItemsInfo;
                ArrayList arrayList = new ArrayList();
                // Keeps items that overlap the viewport.
                for (Object item : iterable) {
                    ItemInfo chartSegment = (ItemInfo) item;
                    int offset = chartSegment.offset;
                    int size = chartSegment.size;
                    // An item spans offset to offset + size. Example with a viewport of 0 to 1000:
                    // offset -50 with size 100 ends at 50 and is kept; offset -100 with size 100
                    // ends at 0 and is dropped; offset 1000 starts at the viewport end and is
                    // dropped.
                    if (size + offset > startOffset && offset < endOffset) {
                        arrayList.add(item);
                    }
                }
                // Only keys that are Long are collected; the LinkedHashSet keeps visible order and
                // removes repeated keys.
                LinkedHashSet destination = new LinkedHashSet();
                for (ItemInfo segment : (ArrayList<ItemInfo>) arrayList) {
                    Object data = segment.key;
                    Long destinationItem = data instanceof Long ? (Long) data : null;
                    if (destinationItem != null) {
                        destination.add(destinationItem);
                    }
                }
                return destination;
            case 2:
                return source.rangeState.getValue();
            case 3:
                return source.scrollPosition.indexState.getIntValue();
            case 4:
                Iterable iterableChart = (Iterable) source.getLayoutInfo().visibleItemsInfo;
                // Unlike kind 1, this uses every visible item without the overlap check and keeps
                // repeated keys in a list.
                ArrayList destinationChart = new ArrayList();
                for (ItemInfo segmentChart : (Iterable<ItemInfo>) iterableChart) {
                    Object data = segmentChart.key;
                    Long longData = data instanceof Long ? (Long) data : null;
                    if (longData != null) {
                        destinationChart.add(longData);
                    }
                }
                return destinationChart;
            case 5:
                List segments = source.getLayoutInfo().visibleItemsInfo;
                ItemInfo firstSegment = (ItemInfo) CollectionsKt.firstOrNull(segments);
                // Returns the pair (first visible index, last visible index). An empty list gives
                // (0, 0), and a single item with index 7 gives (7, 7).
                int start = firstSegment != null ? firstSegment.index : 0;
                ItemInfo lastSegment = (ItemInfo) CollectionsKt.lastOrNull(segments);
                int end = lastSegment != null ? lastSegment.index : start;
                return TuplesKt.to(start, end);
            case 6:
                return source.scrollPosition.indexState.getIntValue();
            default:
                return source.getLayoutInfo().totalItemsCount;
        }
    }
}
