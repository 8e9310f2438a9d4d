/*
 * Holds every argument of one PhotoUiUtils.TrimRangeSlider call and replays that call when invoked
 * with a Composer. The captured values are passed back unchanged; only the flags are rebuilt for
 * each replay.
 */
package app.carousel;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import eldelin.PhotoUiUtils;

import androidx.compose.ui.Modifier;

public final class SliderContentLambda implements Function2 {
    public final List items;
    public final long startValue;
    public final long endValue;
    public final long stepValue;
    public final long trackValue;
    public final Modifier sliderState;
    public final float thumbWidth;
    public final float thumbHeight;
    public final Function0 onDragStart;
    public final Function0 onDragEnd;
    public final Function1 onValueChange;
    public final Function2 contentBuilder;
    public final Function2 overlayBuilder;
    public final int flags;

    /**
     * The fields are kept in the order TrimRangeSlider takes them, and invoke passes them back in
     * that order.
     */
    public SliderContentLambda(List items, long startValue, long endValue, long stepValue, long trackValue, Modifier sliderState, float thumbWidth, float thumbHeight, Function0 onDragStart, Function0 onDragEnd, Function1 onValueChange, Function2 contentBuilder, Function2 overlayBuilder, int flags) {
        this.items = items;
        this.startValue = startValue;
        this.endValue = endValue;
        this.stepValue = stepValue;
        this.trackValue = trackValue;
        this.sliderState = sliderState;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onValueChange = onValueChange;
        this.contentBuilder = contentBuilder;
        this.overlayBuilder = overlayBuilder;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c2 = (Composer) composer;
        ((Number) changed).intValue();
        // The low bit is forced on before ComposeRuntime.changedFlags; for flags 6 the value
        // passed is 7.
        int newFlags = ComposeRuntime.changedFlags(flags | 1);
        PhotoUiUtils.TrimRangeSlider(items, startValue, endValue, stepValue, trackValue, sliderState, thumbWidth, thumbHeight, onDragStart, onDragEnd, onValueChange, contentBuilder, overlayBuilder, c2, newFlags);
        return Unit.INSTANCE;
    }
}
