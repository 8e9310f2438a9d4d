/*
 * Captures the arguments of a playback slider and forwards them, with the composer, to
 * SliderViews.PlaybackSlider each time it is invoked. The fields mirror the target's parameters in
 * order: source, index, alignment, callback, duration, offset, the min and max values, progress
 * and style.
 */
package app.player;

import androidx.compose.ui.text.style.LineHeightStyle.Alignment;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import playback.PlaybackSource;

import sliders.SliderViews;

import styles.Style;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaybackLambda implements Function2 {
    public final PlaybackSource source;
    public final int index;
    public final Alignment alignment;
    public final Function1 callback;
    public final long duration;
    public final long offset;
    public final float minValue;
    public final float maxValue;
    public final float progress;
    public final Style style;

    public PlaybackLambda(PlaybackSource source, int index, Alignment alignment, Function1 callback,
                          long duration, long offset, float minValue, float maxValue,
                          float progress, Style style, int unused) {
        this.source = source;
        this.index = index;
        this.alignment = alignment;
        this.callback = callback;
        this.duration = duration;
        this.offset = offset;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.progress = progress;
        this.style = style;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The invoke flags are ignored, and updateFlags always receives the same fixed constant,
        // so nothing from the caller's flags reaches the slider.
        SliderViews.PlaybackSlider(source, index, alignment, callback, duration, offset, minValue, maxValue, progress, style, (Composer) composer, ComposeUtils.updateFlags(1572865));
        return Unit.INSTANCE;
    }
}
