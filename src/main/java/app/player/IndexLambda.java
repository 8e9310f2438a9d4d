/*
 * Draws an indicator for the captured index whenever it is invoked with a Composer.
 */
package app.player;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import indicators.IndicatorViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexLambda implements Function2 {
    public final int index;

    public IndexLambda(int index, int unused) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Here the composer goes last, after the flags from updateFlags(1).
        IndicatorViews.Indicator(index, ComposeUtils.updateFlags(1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
