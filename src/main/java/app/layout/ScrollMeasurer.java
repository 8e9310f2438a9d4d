/*
 * Adapts a GridLayoutResult (kind 0) or a ListState (any other kind) to a common set of scroll
 * queries. These give the first visible index and its offset, the last laid-out index, the pixel
 * distance to an index, and an instant jump to one. consume goes to the wrapped LoadingFlag
 * whatever the kind. Every other method casts state according to kind, so a mismatched state leads
 * to a ClassCastException.
 */
package app.layout;

import app.dispatch.MediaRouteState;
import androidx.compose.runtime.MutableFloatState;
import app.gesture.LoadingFlag;
import androidx.compose.foundation.gestures.ScrollableState;
import app.messaging.MessagingUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

import lazylist.ListItemInfo;
import lazylist.ListLayoutInfo;
import lazylist.ListState;

import androidx.compose.ui.unit.fontscaling.MathUtils;

import ranges.RangeUtils;

import app.photo.ui.UiHelpersKt;

public final class ScrollMeasurer implements LoadingFlag {
    /**
     * Receives every consume call unchanged.
     */
    public final LoadingFlag density;
    public final ScrollableState state;
    public final int kind;

    public ScrollMeasurer(LoadingFlag density, ScrollableState state, int kind) {
        this.kind = kind;
        this.state = state;
        this.density = density;
    }

    @Override // app.gesture.LoadingFlag
    public final float consume(float delta) {
        switch (this.kind) {
            case 0:
                return this.density.consume(delta);
            default:
                return this.density.consume(delta);
        }
    }

    /**
     * Returns the distance in pixels from the current scroll position to the item with
     * the given index.
     */
    public final int offsetFor(int index) {
        switch (this.kind) {
            case 0: {
                GridLayoutResult gridStateHolder = (GridLayoutResult) this.state;
                // Pages between the current page and the target; negative when the target lies
                // before it.
                int pagesAway = index - ((MediaRouteState) gridStateHolder.position.index).getIntValue();
                // The distance is stride times pages away, minus the current page fraction in
                // pixels. Example: stride 500 and target 3 from page 1 with fraction 0.2 give
                // 2×500 − 0.2×500 = 900.
                int distance = MathUtils.roundToInt(gridStateHolder.pageStride() * pagesAway - ((MutableFloatState) gridStateHolder.position.offsetFraction).getFloatValue() * gridStateHolder.pageStride() + 0);
                // The distance is added to the computeBufferSize value, clamped into
                // [minScrollOffset, maxScrollOffset], and that value is subtracted again. This
                // limits the distance to the reachable range. Example: base 1000, distance 900 and
                // max 1500 clamp 1900 to 1500 and return 500.
                return (int) (RangeUtils.coerceIn(MessagingUtils.computeBufferSize(gridStateHolder) + distance, gridStateHolder.minScrollOffset, gridStateHolder.maxScrollOffset) - MessagingUtils.computeBufferSize(gridStateHolder));
            }
            default: {
                ListLayoutInfo layoutInfo = ((ListState) this.state).getLayoutInfo();
                int offset = 0;
                // With no visible items the result stays 0.
                if (!layoutInfo.visibleItems.isEmpty()) {
                    int start = getStart();
                    // For a target inside the visible range, its exact offset is read from the
                    // visible item list, falling back to 0 if no visible item has that index.
                    if (index <= getLastIndex() && start <= index) {
                        List items = layoutInfo.visibleItems;
                        int size = items.size();
                        Object found = null;
                        for (int i = 0; i < size; i++) {
                            Object item = items.get(i);
                            if (((ListItemInfo) item).index == index) {
                                found = item;
                                break;
                            }
                        }
                        ListItemInfo itemInfo = (ListItemInfo) found;
                        if (itemInfo != null) {
                            offset = itemInfo.offset;
                        }
                        return offset;
                    }
                    int averageSize = UiHelpersKt.averageItemSize(layoutInfo);
                    // Outside the visible range the offset is estimated. Example: start 10, target
                    // 14, average size 200 and current offset 50 give 4×200 − 50 = 750.
                    offset = ((index - getStart()) * averageSize) - getEnd();
                }
                return offset;
            }
        }
    }

    /**
     * Returns the index of the first visible item.
     */
    public final int getStart() {
        switch (this.kind) {
            case 0:
                return ((GridLayoutResult) this.state).firstVisiblePage;
            default:
                return ((ListState) this.state).scrollPosition.firstIndex.getIntValue();
        }
    }

    /**
     * Returns the scroll offset of the first visible item.
     */
    public final int getEnd() {
        switch (this.kind) {
            case 0:
                return ((GridLayoutResult) this.state).firstVisiblePageOffset;
            default:
                return ((ListState) this.state).scrollPosition.scrollOffset.getIntValue();
        }
    }

    /**
     * Returns the index of the last laid-out item, or 0 if there is none.
     */
    public final int getLastIndex() {
        switch (this.kind) {
            case 0:
                // CollectionsKt.last throws on an empty list, so kind 0 needs at least one
                // laid-out item; only the list branch falls back to 0.
                return ((DetectionType) CollectionsKt.last(((GridLayoutResult) this.state).getLayoutInfo().items)).index;
            default:
                ListItemInfo itemInfo = (ListItemInfo) CollectionsKt.lastOrNull(((ListState) this.state).getLayoutInfo().visibleItems);
                return itemInfo != null ? itemInfo.index : 0;
        }
    }

    /**
     * Scrolls immediately to the item with the given index.
     */
    public final void scrollTo(int index) {
        switch (this.kind) {
            case 0:
                GridLayoutResult gridStateHolder = (GridLayoutResult) this.state;
                // The pixel offset of 0 is converted to a page fraction by dividing by the stride
                // before jumping.
                gridStateHolder.scrollToPage(index, ((float) 0) / ((float) gridStateHolder.pageStride()), true);
                return;
            default:
                ((ListState) this.state).requestScrollToItem(index);
                return;
        }
    }
}
