/*
 * Replays one of two composable calls with the captured modifier, two ints and a click callback,
 * as a Function2 that takes a Composer and an int. Variant 0 calls u1_2.i, and every other variant
 * calls ShareSheet.ShareOption with an extra trailing 0. In both cases the flags are computed from
 * 1.
 */
package app.ui.media;

import app.share.ShareSheet;

import com.google.android.gms.internal.measurement.u1_2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class LayoutLambda implements Function2 {

    /** Case identifier selecting which lambda branch to execute. */
    public final int variant;

    public final Modifier $modifier;
    public final int $index;
    public final int $column;
    public final Function0 $onItemClick;

    public LayoutLambda(Modifier modifier, int index, int column, Function0 onItemClick, int i, int i2) {
        this.variant = i2;
        this.$modifier = modifier;
        this.$index = index;
        this.$column = column;
        this.$onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Any variant other than 0 takes the default branch.
        switch (i) {
            case 0: {
                int flags = runtime.ComposeUtils.updateChangedFlags(1);
                Function0 onItemClick = this.$onItemClick;
                u1_2.i(this.$modifier, this.$index, this.$column, onItemClick, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = runtime.ComposeUtils.updateChangedFlags(1);
                Function0 onItemClick2 = this.$onItemClick;
                // The trailing 0 is passed only on this path, not to u1_2.i.
                ShareSheet.ShareOption(this.$modifier, this.$index, this.$column, onItemClick2, composer, flags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
