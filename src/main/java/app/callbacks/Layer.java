/*
 * Produces shifted copies of a layout layer that forwards its measurement and property calls to a
 * wrapped Renderable. shift first checks that the layer may move by n: the move must stay inside
 * its source line and fit the room between its end items and the min and max edges. It then moves
 * the packed offset of each scrollable item in place, and optionally the item's animation offsets.
 * It returns a copy that shares those items.
 */
package app.callbacks;

import java.util.List;
import java.util.Map;

import app.beforeafter.BeforeAfterKt;
import app.gesture.Paint2;
import app.media.parse.c0_2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.density.c_2;
import layout.Renderable;

import oq.z_2;

public final class Layer implements Renderable {
    public final MeasuredLine source;
    public final int position;
    public final boolean vertical;
    public final float anchor;
    public final Renderable content;
    public final float spacing;
    /**
     * When true, shift refuses every move.
     */
    public final boolean fixed;
    public final z_2 history;
    public final c_2 style;
    public final int flags;
    public final Function1 onChange;
    public final Function1 onUpdate;
    /**
     * BooleanStateBox entries that shift casts without checking and changes in place; every
     * shifted copy shares this list.
     */
    public final List items;
    public final int minEdge;
    public final int maxEdge;
    public final int padding;
    public final Paint2 paint;

    public final int rotation;
    public final int alpha;

    public Layer(MeasuredLine source, int position, boolean vertical, float anchor, Renderable content, float spacing, boolean fixed, z_2 history, c_2 style, int flags, Function1 onChange, Function1 onUpdate, List items, int minEdge, int maxEdge, int padding, Paint2 paint, int rotation, int alpha) {
        this.source = source;
        this.position = position;
        this.vertical = vertical;
        this.anchor = anchor;
        this.content = content;
        this.spacing = spacing;
        this.fixed = fixed;
        this.history = history;
        this.style = style;
        this.flags = flags;
        this.onChange = onChange;
        this.onUpdate = onUpdate;
        this.items = items;
        this.minEdge = minEdge;
        this.maxEdge = maxEdge;
        this.padding = padding;
        this.paint = paint;
        this.rotation = rotation;
        this.alpha = alpha;
    }

    /**
     * Returns null and changes nothing when the layer is fixed, has no items or no source, would
     * land outside the line, or lacks room; b also moves animation offsets.
     */
    public final Layer shift(int n, boolean b) {
        if (this.fixed) return null;
        List items = this.items;
        if (items.isEmpty()) return null;
        MeasuredLine line = this.source;
        if (line == null) return null;
        int lineSize = line.sizeWithSpacing;
        int newPosition = this.position - n;
        // Example: position 7 in a line of size 10 allows n = 3 (giving 4) but refuses n = 8
        // (giving -1).
        if (newPosition < 0 || newPosition >= lineSize) return null;
        BooleanStateBox first = (BooleanStateBox) CollectionsKt.first(items);
        BooleanStateBox last = (BooleanStateBox) CollectionsKt.last(items);
        boolean canShift = false;
        if (first.nonScrollable || last.nonScrollable) return null;
        int end = this.maxEdge;
        int base = this.minEdge;
        Paint2 paint = this.paint;
        if (n < 0) {
            canShift = Math.min(first.sizeWithSpacing + BeforeAfterKt.mainAxisSize(first, paint) - base, last.sizeWithSpacing + BeforeAfterKt.mainAxisSize(last, paint) - end) > -n;
        } else {
            // For n >= 0: minEdge 30, first main-axis size 20, maxEdge 50 and last main-axis size
            // 40 give min(10, 10) = 10 > 4, so n = 4 passes.
            if (Math.min(base - BeforeAfterKt.mainAxisSize(first, paint), end - BeforeAfterKt.mainAxisSize(last, paint)) > n) {
                canShift = true;
            }
        }
        if (!canShift) return null;
        int size = items.size();
        for (int index = 0; index < size; index++) {
            BooleanStateBox item = (BooleanStateBox) items.get(index);
            boolean itemVertical = item.vertical;
            if (!item.nonScrollable) {
                // shift the packed offset along the item's main axis
                long offset = item.offset;
                // x sits in the high 32 bits and y in the low 32; a vertical item moves y, so (10,
                // 20) with n = 5 gives (10, 25), and other items move x.
                long high = ((long)(itemVertical ? ((int)(offset >> 32)) : ((int)(offset >> 32)) + n)) << 32;
                int low;
                if (itemVertical) {
                    low = ((int)(offset & 0xFFFFFFFFL)) + n;
                }
                else {
                    low = (int)(offset & 0xFFFFFFFFL);
                }
                // The mask stops a negative y from sign-extending over x.
                item.offset = high | (low & 4294967295L);
                if (b) {
                    int count = item.placeables.size();
                    int placeableIndex = 0;
                    while (placeableIndex < count) {
                        // Placeables without an animation are skipped; each one found gets the
                        // same axis shift on l.
                        c0_2 animation = item.animator.getAnimation(placeableIndex, item.key);
                        if (animation != null) {
                            long animationOffset = animation.l;
                            animation.l = (((long)(itemVertical ? ((int)(animationOffset >> 32)) : ((int)(animationOffset >> 32)) + n)) << 32) | (itemVertical ? ((int)(animationOffset & 4294967295L)) + n : ((int)(animationOffset & 4294967295L))) & 0xFFFFFFFFL;
                        }
                        placeableIndex = placeableIndex + 1;
                    }
                }
            }
        }
        // Once true, vertical stays true, and any positive n also sets it.
        boolean nextVertical = this.vertical || n > 0;
        return new Layer(this.source, newPosition, nextVertical, ((float) n), this.content, this.spacing, this.fixed, this.history, this.style, this.flags, this.onChange, this.onUpdate, this.items, this.minEdge, this.maxEdge, this.padding, this.paint, this.rotation, this.alpha);
    }

    /**
     * The Renderable methods pass straight through to content.
     */
    @Override  // Renderable
    public Map getProperties() {
        return this.content.getProperties();
    }

    @Override  // Renderable
    public void reset() {
        this.content.reset();
    }

    @Override  // Renderable
    public Function1 getListener() {
        return this.content.getListener();
    }

    public long getSize() {
        // Width goes in the high bits and height in the low, so 100 by 50 gives (100 << 32) | 50;
        // the mask keeps a negative height out of the high half.
        return ((long)this.content.getWidth()) << 32 | ((long)this.content.getHeight()) & 0xFFFFFFFFL;
    }

    @Override  // Renderable
    public int getHeight() {
        return this.content.getHeight();
    }

    @Override  // Renderable
    public int getWidth() {
        return this.content.getWidth();
    }
}
