/*
 * Exposes a LayoutHolder as LazyLayoutInfo by reading its layout state and positions on each call
 * rather than caching them.
 */
package app.callbacks;

import app.media.parse.LazyLayoutInfo;
import app.media.parse.LazyLayoutItemScope;
import app.gesture.Paint2;
import app.geometry.Offset2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LayoutInfoProvider implements LazyLayoutInfo {
    public final LayoutHolder state;

    public LayoutInfoProvider(final LayoutHolder state) {
        this.state = state;
    }

    @Override
    public final int getItemCount() {
        // Item count is endIndex minus startIndex; start 3 and end 10 give 7.
        return -this.state.getLayoutState().startIndex + this.state.getLayoutState().endIndex;
    }

    @Override
    public final Object getItemContent(final int index, final LazyLayoutItemScope scope) {
        final Object result = LayoutHolder.invokeItemContent(this.state, index, scope);
        // Any result other than the suspension marker is reported as Unit.
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
    }

    @Override
    public final float getScrollOffset() {
        final int value = this.state.positions.mainAxis.value();
        final int value2 = this.state.positions.crossAxis.value();
        if (this.state.canScrollForward()) {
            // Computes mainAxis times 500 plus crossAxis, adding 100 when the holder can scroll
            // forward; 2 and 30 give 1030, or 1130 when it can.
            return (float) (value * 500 + value2) + 100.0f;
        }
        return (float) (value * 500 + value2);
    }

    @Override
    public final Offset2 getDensity() {
        return new Offset2(-1, -1);
    }

    @Override
    public final int getLastVisibleIndex() {
        final long packedSize;
        final LayoutHolder holder = this.state;
        // Vertical orientation takes the low 32 bits of packedSize, and any other orientation
        // takes the high 32 bits; 0x0000000A00000014 gives 20 vertically and 10 otherwise.
        if (this.state.getLayoutState().orientation == Paint2.Vertical) {
            packedSize = holder.getLayoutState().packedSize();
        } else {
            packedSize = holder.getLayoutState().packedSize() >> 32;
        }
        return (int) (packedSize & 0xFFFFFFFFL);
    }

    @Override
    public final float getSpacing() {
        // Same formula as getScrollOffset, without the forward-scroll increment.
        return this.state.positions.mainAxis.value() * 500 + this.state.positions.crossAxis.value();
    }
}
