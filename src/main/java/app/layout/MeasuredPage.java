/*
 * Holds a measure result: the measured items, header and footer items, viewport bounds, spacing
 * and scroll values. It forwards width, height, alignment lines and placement to the wrapped
 * Renderable. withScrollOffset applies a small scroll to the measured items in place and returns a
 * new result, or null when the shift falls outside its limits. The shorter constructor leaves
 * firstItem null and isVertical false, so a result built with it always gets null from
 * withScrollOffset.
 */
package app.layout;

import androidx.compose.ui.unit.Density;
import app.gesture.Paint2;

import kotlinx.coroutines.CoroutineScope;

import constraint.ChildConstraints;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import measure.Renderable;

/**
 * Measure result that carries the measured items and delegates its size, alignment lines
 * and placement to {@link #wrapped}.
 */
public final class MeasuredPage implements Renderable {

    /**
     * Added to spacing to form the stride that withScrollOffset uses to turn pixels into a
     * fraction.
     */
    public final int contentSize;

    public final int spacing;

    public final int extraSpace;

    public final Paint2 alignment;

    public final int viewportStart;

    public final int viewportEnd;

    public final int crossAxisSize;

    public final DetectionType firstItem;

    public final DetectionType lastItem;

    /**
     * Kept in units of one stride. withScrollOffset accepts a new value only if it lies strictly
     * between -0.5 and 0.5.
     */
    public final float scrollOffset;

    /**
     * Reduced by each accepted delta; withScrollOffset requires the result to stay in [0, stride).
     */
    public final int maxScroll;

    public final boolean reverseLayout;

    public final ChildConstraints childConstraints;
    public final boolean isVertical;
    public final List headerItems;
    public final List footerItems;
    public final CoroutineScope coroutineScope;

    public final Density lineSpacing;

    /**
     * Stored as given; getPackedSize computes its value from the wrapped result rather than
     * reading this field.
     */
    public final long packedSize;

    /** The result that size, alignment lines and placement are delegated to. */
    public final Renderable wrapped;

    public MeasuredPage(List items, int contentSize, int spacing, int extraSpace, Paint2 ratio, int viewportStart, int viewportEnd, int crossAxisSize, DetectionType firstItem, DetectionType lastItem, float scrollOffset, int maxScroll, boolean reverseLayout, ChildConstraints childConstraints, Renderable wrapped, boolean isVertical, List headerItems, List footerItems, CoroutineScope coroutineScope, Density density, long packedSize) {
        this.items = items;
        this.contentSize = contentSize;
        this.spacing = spacing;
        this.extraSpace = extraSpace;
        this.alignment = ratio;
        this.viewportStart = viewportStart;
        this.viewportEnd = viewportEnd;
        this.crossAxisSize = crossAxisSize;
        this.firstItem = firstItem;
        this.lastItem = lastItem;
        this.scrollOffset = scrollOffset;
        this.maxScroll = maxScroll;
        this.reverseLayout = reverseLayout;
        this.childConstraints = childConstraints;
        this.wrapped = wrapped;
        this.isVertical = isVertical;
        this.headerItems = headerItems;
        this.footerItems = footerItems;
        this.coroutineScope = coroutineScope;
        this.lineSpacing = density;
        this.packedSize = packedSize;
    }

    /**
     * Measured items in order. withScrollOffset checks the first and last against the viewport and
     * shifts each one in place.
     */
    public final List items;

    public MeasuredPage(List items, int contentSize, int spacing, int extraSpace, int viewportStart, int viewportEnd, int crossAxisSize, ChildConstraints childConstraints, Renderable wrapped, CoroutineScope coroutineScope, Density density, long packedSize) {
        this(items, contentSize, spacing, extraSpace, Paint2.Horizontal, viewportStart, viewportEnd, crossAxisSize, null, null, 0.0f, 0, false, childConstraints, wrapped, false, CollectionsKt.emptyList(), CollectionsKt.emptyList(), coroutineScope, density, packedSize);
    }

    /**
     * Returns a copy with {@code delta} applied to the offsets of all items, or null when
     * the delta can't be applied without measuring again.
     */
    public final MeasuredPage withScrollOffset(int delta) {
        // Example: contentSize 100 and spacing 10 give a stride of 110.
        int stride = this.contentSize + this.spacing;
        if (!this.isVertical) {
            List list = this.items;
            if (!list.isEmpty() && this.firstItem != null) {
                // Example: with maxScroll 50 and stride 110, a delta of 30 leaves 20, inside [0,
                // 110). A delta of 60 gives -10, and the method returns null.
                int newMaxScroll = this.maxScroll - delta;
                if (newMaxScroll >= 0 && newMaxScroll < stride) {
                    // A zero stride yields a fraction of 0 rather than dividing by zero. Example:
                    // delta 30 over 110 is about 0.27, so a scrollOffset of 0.1 becomes about
                    // -0.17.
                    float fraction = stride != 0 ? (float) delta / stride : 0.0f;
                    float newScrollOffset = this.scrollOffset - fraction;
                    // A missing lastItem, or a new offset at or beyond half a stride either way,
                    // sends the method to its null return.
                    if (this.lastItem != null && !(newScrollOffset >= 0.5f) && !(newScrollOffset <= -0.5f)) {
                        DetectionType first = (DetectionType) CollectionsKt.first(list);
                        DetectionType last = (DetectionType) CollectionsKt.last(list);
                        int end = this.viewportEnd;
                        int start = this.viewportStart;
                        // Both edge items must have more room than the delta in its direction.
                        // Example: start 0, end 1000, first offset -20, last offset 900, delta 15.
                        // Here start minus first offset is 20 and end minus last offset is 100,
                        // and their minimum of 20 exceeds 15, so the shift is accepted. A delta of
                        // 25 would be refused.
                        if (delta < 0
                                ? Math.min(first.offset + stride - start, last.offset + stride - end) > -delta
                                : Math.min(start - first.offset, end - last.offset) > delta) {
                            // Items change in place through applyScrollDelta. The returned copy
                            // shares this same list, so this result's items show the shift too.
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                ((DetectionType) list.get(i)).applyScrollDelta(delta);
                            }
                            // Header and footer items receive the same delta, so they move
                            // together with the main items.
                            List headers = this.headerItems;
                            int headerCount = headers.size();
                            for (int i = 0; i < headerCount; i++) {
                                ((DetectionType) headers.get(i)).applyScrollDelta(delta);
                            }
                            List footers = this.footerItems;
                            int footerCount = footers.size();
                            for (int i = 0; i < footerCount; i++) {
                                ((DetectionType) footers.get(i)).applyScrollDelta(delta);
                            }
                            // A positive delta always sets the flag; an already true reverseLayout
                            // stays true.
                            boolean reverse = this.reverseLayout || delta > 0;
                            // Only scrollOffset, maxScroll and the reverse flag differ from this
                            // result; every other field is carried over.
                            return new MeasuredPage(this.items, this.contentSize, this.spacing, this.extraSpace, this.alignment, this.viewportStart, this.viewportEnd, this.crossAxisSize, this.firstItem, this.lastItem, newScrollOffset, newMaxScroll, reverse, this.childConstraints, this.wrapped, this.isVertical, this.headerItems, this.footerItems, this.coroutineScope, this.lineSpacing, this.packedSize);
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override // measure.Renderable
    public final Map getAlignmentLines() {
        return this.wrapped.getAlignmentLines();
    }

    @Override // measure.Renderable
    public final Function1 getPlacementBlock() {
        return this.wrapped.getPlacementBlock();
    }

    public final long getPackedSize() {
        Renderable renderable = this.wrapped;
        // Width goes in the high 32 bits and height in the low 32. Masking the height keeps a
        // negative value from spilling into the width bits. Example: width 3 and height 5 give
        // 12884901893, that is 3 × 2^32 + 5.
        return (long) renderable.getWidth() << 32 | ((long) renderable.getHeight()) & 4294967295L;
    }

    @Override // measure.Renderable
    public final void placeChildren() {
        this.wrapped.placeChildren();
    }

    @Override // measure.Renderable
    public final int getHeight() {
        return this.wrapped.getHeight();
    }

    @Override // measure.Renderable
    public final int getWidth() {
        return this.wrapped.getWidth();
    }
}
