/*
 * Composable lambda that forwards two ints, a density configuration and an extra int to a single
 * renderer, with the stored flags converted into a changed-flags value.
 */
package app.ui2;

import ui.density.DensityConfig;

import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;

import com.google.android.gms.internal.measurement.W1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageCaptionContent implements Function2 {
    public final int type;
    public final int size;
    public final DensityConfig modifier;
    public final int flags;
    public final int extra;

    public ImageCaptionContent(int type, int size, DensityConfig modifier, int flags, int extra) {
        this.type = type;
        this.size = size;
        this.modifier = modifier;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        ((Integer) changed).intValue();
        // The lowest bit is set first, so flags 8 become 9 before conversion.
        int changedFlags = ComposeUtils.changedFlags(flags | 1);
        DensityConfig densityConfig = modifier;
        int transformedPoint = extra;
        // The extra value goes after the composer and the flags, not next to the other int
        // arguments.
        W1_2.g(type, size, densityConfig, composerValue, changedFlags, transformedPoint);
        return Unit.INSTANCE;
    }
}
