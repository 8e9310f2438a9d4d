/*
 * Composable lambda that redraws a switch-style control by passing four booleans, a label, an
 * optional icon resource and five callbacks to ComposeRenderer.renderSwitch. The renderer receives
 * a changed-flags value built from one fixed constant, whatever flags the constructor was given.
 */
package app.ui2;

import app.compose.render.ComposeRenderer;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final boolean outlined;
    public final boolean visible;
    public final String label;
    public final Integer iconRes;
    /**
     * Two of the callbacks, onLeft and onChange, take a Boolean, and three take nothing; each is
     * cast to its typed form in invoke.
     */
    public final Function1 onLeft;
    public final Function0 onClick;
    public final Function1 onChange;
    public final Function0 onFirst;
    public final Function0 onSecond;

    public SwitchContent(boolean checked, boolean enabled, boolean outlined, boolean visible, String label, Integer iconRes, Function1 onLeft, Function0 onClick, Function1 onChange, Function0 onFirst, Function0 onSecond, int flags) {
        this.checked = checked;
        this.enabled = enabled;
        this.outlined = outlined;
        this.visible = visible;
        this.label = label;
        this.iconRes = iconRes;
        this.onLeft = onLeft;
        this.onClick = onClick;
        this.onChange = onChange;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        boolean checked = this.checked;
        boolean enabled = this.enabled;
        boolean outlined = this.outlined;
        boolean visible = this.visible;
        String label = this.label;
        Integer iconRes = this.iconRes;
        Function1<Boolean, Unit> onLeft = this.onLeft;
        Function0<Unit> onClick = this.onClick;
        Function1<Boolean, Unit> onChange = this.onChange;
        Function0<Unit> onFirst = this.onFirst;
        Function0<Unit> onSecond = this.onSecond;
        // Arguments follow the constructor's order, so swapping two callbacks of the same type at
        // the call site would still compile but wire them to the wrong slots.
        ComposeRenderer.renderSwitch(checked, enabled, outlined, visible, label, iconRes, onLeft, onClick, onChange, onFirst, onSecond, composer, ComposeUtils.changedFlags(14155777));
        return Unit.INSTANCE;
    }
}
