/*
 * Composable lambda that redraws one choice item by passing its captured selection state, label,
 * optional icon and two callbacks to ComposeRenderer.renderChoice. The flags word stored at
 * construction, not the incoming changed value, is what reaches the renderer after conversion.
 */
package app.ui2;

import app.compose.render.ComposeRenderer;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChoiceContent implements Function2 {
    public final boolean selected;
    public final boolean enabled;
    public final boolean outlined;
    public final String label;
    public final Integer iconRes;
    public final Function1 onSelect;
    public final Function0 onClick;
    public final int flags;

    public ChoiceContent(boolean selected, boolean enabled, boolean outlined, String label, Integer iconRes, Function1 onSelect, Function0 onClick, int flags) {
        this.selected = selected;
        this.enabled = enabled;
        this.outlined = outlined;
        this.label = label;
        this.iconRes = iconRes;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // The lowest bit is forced on before conversion, so stored flags 4 become 5 and 0 becomes
        // 1.
        int changedFlags = ComposeUtils.changedFlags(this.flags | 1);
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        boolean outlined = this.outlined;
        String label = this.label;
        Integer iconRes = this.iconRes;
        Function1<Boolean, Unit> onSelect = this.onSelect;
        Function0<Unit> onClick = this.onClick;
        // Arguments keep the constructor's order, with the composer and the converted flags last.
        ComposeRenderer.renderChoice(selected, enabled, outlined, label, iconRes, onSelect, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
