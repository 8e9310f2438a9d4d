/*
 * Composable lambda that hands a product model and two callbacks to one of two renderers, chosen
 * by kind. Both branches pass identical arguments and a changed-flags value built from the
 * constant 1, so only the kind decides what is drawn.
 */
package app.ui2;

import app.billing6.ProductUiInfoModel;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.W1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualActionContent implements Function2 {
    public final int kind;
    public final ProductUiInfoModel state;
    public final Function0 first;
    public final Function0 second;

    public DualActionContent(ProductUiInfoModel state, Function0 first, Function0 second, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Kind 0 selects the first renderer; every other value, not only 1, selects the second.
        switch (this.kind) {
            case 0:
                C1_2.h(this.state, (Function0<Unit>) this.first, (Function0<Unit>) this.second, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            default:
                W1_2.i(this.state, (Function0<Unit>) this.first, (Function0<Unit>) this.second, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
