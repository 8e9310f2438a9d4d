/*
 * Draws a shimmer placeholder from the captured modifier, alpha, duration and count each time it
 * is invoked with a Composer.
 */
package app.player;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import app.common.AppUtils;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BufferLambda implements Function2 {
    public final Modifier modifier;
    public final float alpha;
    public final long durationMillis;
    public final int count;

    public BufferLambda(Modifier modifier, float alpha, long durationMillis, int unused, int count) {
        this.modifier = modifier;
        this.alpha = alpha;
        this.durationMillis = durationMillis;
        this.count = count;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The flags argument of invoke is ignored. updateFlags always receives the fixed 49, and
        // count is passed last.
        AppUtils.ShimmerPlaceholder(modifier, alpha, durationMillis, (Composer) composer, ComposeUtils.updateFlags(49), count);
        return Unit.INSTANCE;
    }
}
