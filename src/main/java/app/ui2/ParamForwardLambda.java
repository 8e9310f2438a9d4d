/*
 * Replays UpscaleScreenKt.TooltipIconButton with a captured boolean, two strings, a float, a
 * Function0 and an i3.r_2. invoke forwards them in the order the constructor received them.
 */
package app.ui2;

import app.beforeafter.UpscaleScreenKt;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamForwardLambda implements Function2 {
    public final Function0 enabled;
    public final boolean label;
    public final String description;
    public final i3.r_2 iconKey;
    /**
     * Holds the first String argument, which is passed second to TooltipIconButton.
     */
    public final String modifier;
    public final int selectedTab;
    public final int style;
    public final float weight;

    public ParamForwardLambda(boolean z, String str, String str2, float f, Function0 function0, i3.r_2 composableLambda, int i, int i2) {
        this.label = z;
        this.modifier = str;
        this.description = str2;
        this.weight = f;
        this.enabled = function0;
        this.iconKey = composableLambda;
        this.selectedTab = i;
        this.style = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // selectedTab carries the first flag word and gets bit 0 set, so 2 becomes 3; style is
        // forwarded untouched as the last argument.
        int updateChangedFlags = ComposeRuntime.updateChangedFlags(this.selectedTab | 1);
        UpscaleScreenKt.TooltipIconButton(this.label, this.modifier, this.description, this.weight, this.enabled, this.iconKey, composer, updateChangedFlags, this.style);
        return Unit.INSTANCE;
    }
}
