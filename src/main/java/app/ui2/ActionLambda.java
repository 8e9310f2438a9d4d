/*
 * Replays one of two app.photo.ui composables with captured arguments when Compose calls it with a
 * Composer and an int. Variant 0 calls HighQualityOption and any other variant calls SaveButton;
 * both receive params, onAction, the composer and a flag word built from changedFlags.
 */
package app.ui2;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.photo.ui.ComposeUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int variant;
    public final int changedFlags;
    public final Function0 onAction;
    public final Integer params;

    public ActionLambda(Integer num, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.params = num;
        this.onAction = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // OR-ing in 1 sets bit 0 before ComposeRuntime.updateChangedFlags, so a stored 4
                // becomes 5 and a stored 5 stays 5.
                int updateChangedFlags = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
                ComposeUtilsKt.HighQualityOption(this.params, this.onAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
                ComposeUtilsKt.SaveButton(this.params, this.onAction, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
