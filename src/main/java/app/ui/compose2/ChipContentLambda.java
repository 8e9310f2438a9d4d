/*
 * Stores the arguments of one call to u1_2.f (text, two colour values and a click callback) and
 * repeats that call with the given Composer each time invoke runs.
 */
package app.ui.compose2;

import com.google.android.gms.internal.measurement.u1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ChipContentLambda implements Function2 {
    public final long $backgroundColor;
    public final int $changed;
    public final long $color;
    public final Function0 $onClick;
    public final String $text;

    public ChipContentLambda(String str, long j, long j2, Function0 function0, int i) {
        this.$text = str;
        this.$color = j;
        this.$backgroundColor = j2;
        this.$onClick = function0;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.$changed;
        // Bit 0 of the saved $changed value is set before updateChangedFlags; the int passed as
        // invoke's second argument is never read.
        int updatedFlags = ComposeUtils.updateChangedFlags(i | 1);
        u1_2.f(this.$text, this.$color, this.$backgroundColor, this.$onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
