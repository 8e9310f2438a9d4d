/*
 * Measures one lazy-layout item at a time. measure forwards to measureItem, which looks up the
 * item's key and type from the provider, computes its slot list for the given constraints and
 * resolves the item's main-axis height. It bundles these with the stored layout settings into a
 * new BooleanStateBox. The base class is constructed with 0, and measureScope and startConstraints
 * refer to the same scope object.
 */
package app.callbacks;

import java.util.List;

import app.density.DpConversions;
import app.text.TextPreconditions;
import app.media.parse.ItemMeasurementBase;
import app.media.parse.ItemMeasureResult;
import app.media.parse.LazyMeasureScope;

public final class ItemMeasurer extends ItemMeasurementBase
{
    public final LazyItemProvider itemsProvider;
    public final LazyMeasureScope startConstraints;
    public final LayoutHolder state;
    public final boolean reverse;
    public final int spacing;
    public final int crossAxisSize;
    public final long mainAxisPadding;
    public final LazyMeasureScope measureScope;
    public final int index;

    public ItemMeasurer(final LazyItemProvider itemsProvider, final LazyMeasureScope startConstraints, final int index, final LayoutHolder state, final boolean reverse, final int spacing, final int crossAxisSize, final long mainAxisPadding) {
        super(0);
        this.itemsProvider = itemsProvider;
        this.startConstraints = startConstraints;
        this.state = state;
        this.reverse = reverse;
        this.spacing = spacing;
        this.crossAxisSize = crossAxisSize;
        this.mainAxisPadding = mainAxisPadding;
        this.measureScope = startConstraints;
        this.index = index;
    }

    @Override
    public final ItemMeasureResult measure(final int index, final int lane, final int span, final long constraints) {
        // The incoming index picks the item, while the constructor's index is passed as slot, so
        // every item this instance measures gets the same slot.
        return this.measureItem(index, lane, span, constraints, this.index);
    }

    public final BooleanStateBox measureItem(final int index, final int lane, final int span, final long constraints, final int slot) {
        final LazyItemProvider itemsProvider = this.itemsProvider;
        final Object keyForIndex = itemsProvider.getKeyForIndex(index);
        final Object itemType = itemsProvider.itemsSource.getItemType(index);
        final List computeSlots = computeSlots(this.measureScope, index, constraints);
        int exactHeight;
        // Exact-height constraints give their height directly. Otherwise a fixed height is
        // required, a missing one is reported through TextPreconditions.fail, and the minimum
        // height is used.
        if (DpConversions.isExactHeight(constraints)) {
            exactHeight = DpConversions.exactHeight(constraints);
        }
        else {
            if (!DpConversions.hasFixedHeight(constraints)) {
                TextPreconditions.fail("does not have fixed height");
            }
            exactHeight = DpConversions.minHeight(constraints);
        }
        // Layout direction is read from the scope at each call rather than captured at
        // construction.
        return new BooleanStateBox(index, keyForIndex, this.reverse, exactHeight, slot, this.startConstraints.layoutDirectionSource.getLayoutDirection(), this.spacing, this.crossAxisSize, computeSlots, this.mainAxisPadding, itemType, this.state.itemInfo, constraints, lane, span);
    }
}
