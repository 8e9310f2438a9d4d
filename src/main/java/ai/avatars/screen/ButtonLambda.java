/*
 * Function2 that forwards two captured no-argument functions and the Composer to one of three
 * static calls, picked by mode. Each invoke casts its first argument to the Composer, computes a
 * changed value from ComposeUtils.updateChangedFlags with a fixed input, and returns Unit.
 */
package ai.avatars.screen;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.u1_2;
import com.google.android.gms.internal.measurement.w1_2;

import compose.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final int mode;
    public final Function0 first;
    public final Function0 second;

    public ButtonLambda(Function0 first, Function0 second, int type, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int mode = this.mode;
        Composer p1 = (Composer) object;
        // Mode 0 and mode 1 each pick their own call. Every other value, negative ones included,
        // falls to the default branch, so mode 7 behaves like mode 2.
        switch (mode) {
            case 0: {
                int changed = ComposeUtils.updateChangedFlags(49);
                C1_2.a(this.first, this.second, p1, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = ComposeUtils.updateChangedFlags(49);
                u1_2.e(this.first, this.second, p1, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposeUtils.updateChangedFlags(49);
                w1_2.d(this.first, this.second, p1, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
