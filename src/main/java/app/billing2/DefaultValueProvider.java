/*
 * Factory of default values selected by the kind fixed at construction. Each invoke call evaluates
 * the matching case anew, so objects built with new, such as the FloatState, ClockSource and
 * IntState, are fresh on every call.
 */
package app.billing2;

import app.ads.model.Placement;
import app.ads.util.AdViewUtils;
import app.player.LoaderState;
import app.ui.unit.PackedSize;

import navigation.NavConfigLambda;

import ui.compose.state.ClockSource;
import ui.compose.state.ComposeUtils;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.IntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 1, 8, 11 and 20 to 23 return ComposeUtils.createState of false. Kinds 2 and 5
        // return it with an empty string, and 19 and 26 with a new LoaderState. Kind 25 returns it
        // with the Float 1.0. Kinds 3, 6, 7, 14 to 17 and 24 return just Unit.
        switch (this.kind) {
            case 0:
                return ComposeUtils.createState(Boolean.FALSE);
            case 1:
                return ComposeUtils.createState(Boolean.FALSE);
            case 2:
                return ComposeUtils.createState("");
            case 3:
                return Unit.INSTANCE;
            case 4:
                // Placement.values() returns a new copy of the enum constants array on every call.
                return Placement.values();
            case 5:
                return ComposeUtils.createState("");
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return ComposeUtils.createState(Boolean.FALSE);
            case 9:
                return new FloatState(1.0f);
            case 10:
                return ComposeUtils.createState(new PackedSize(0L));
            case 11:
                return ComposeUtils.createState(Boolean.FALSE);
            case 12:
                return new ClockSource(0L);
            case 13:
                return new IntState(0);
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return AdViewUtils.createJsonFormat(new NavConfigLambda(3));
            case 19:
                return ComposeUtils.createState(new LoaderState());
            case 20:
                return ComposeUtils.createState(Boolean.FALSE);
            case 21:
                return ComposeUtils.createState(Boolean.FALSE);
            case 22:
                return ComposeUtils.createState(Boolean.FALSE);
            case 23:
                return ComposeUtils.createState(Boolean.FALSE);
            case 24:
                return Unit.INSTANCE;
            case 25:
                return ComposeUtils.createState(Float.valueOf(1.0f));
            case 26:
                return ComposeUtils.createState(new LoaderState());
            default:
                // Any kind outside 0 to 26, including negatives, falls through to Boolean.TRUE
                // rather than failing.
                return Boolean.TRUE;
        }
    }
}
