/*
 * Replays one of four composable calls, chosen by classId, with the two stored objects as its
 * first two arguments. Id 0 calls d_2.l with a Modifier and an Integer. Id 1 calls W1_2.d with a
 * Modifier and a DeferredAction, and id 2 calls W1_2.j with a Modifier and a Uri. Any other id
 * calls AdViewUtils.ShowYesNoDialog with two Function0 callbacks. Every branch passes $$changed
 * with bit 0 set through updateChangedFlags.
 */
package app.ui.compose2;

import android.net.Uri;
import app.ads.util.AdViewUtils;
import androidx.compose.ui.Modifier;
import app.render.DeferredAction;
import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.W1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class MultiContentLambda implements Function2 {
    public final int classId;
    public final int $$changed;
    public final Object first;
    public final Object second;

    public MultiContentLambda(int i, int i2, Object obj, Object obj2) {
        this.classId = i2;
        this.first = obj;
        this.second = obj2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Object obj3 = this.first;
        Object obj4 = this.second;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                d_2.l((Modifier) obj3, (Integer) obj4, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                W1_2.d((Modifier) obj3, (DeferredAction) obj4, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                W1_2.j((Modifier) obj3, (Uri) obj4, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Any classId outside 0 to 2 lands here, so first and second must then both be
            // Function0 instances or the casts throw ClassCastException.
            default:
                AdViewUtils.ShowYesNoDialog((Function0) obj3, (Function0) obj4, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
