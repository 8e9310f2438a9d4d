/*
 * Composable lambda that draws a tier picker through AppUtils.TierPickerScreen. It forwards two
 * booleans, the title, subtitle and footer strings, an optional icon resource and four callbacks.
 * Whatever flags the constructor receives, the screen is given a changed-flags value built from
 * the fixed constant 1572865.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;
import app.support.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final String title;
    public final String subtitle;
    public final String footer;
    public final Integer iconRes;
    /**
     * onChange and onSelect each take one argument; onConfirm and onCancel take none.
     */
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    public TextFieldContent(boolean enabled, boolean visible, String title, String subtitle, String footer, Integer iconRes, Function1 onChange, Function1 onSelect, Function0 onConfirm, Function0 onCancel, int flags) {
        this.enabled = enabled;
        this.visible = visible;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.iconRes = iconRes;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        ((Integer) changed).intValue();
        int changedFlags = ComposeUtils.changedFlags(1572865);
        // Arguments follow the constructor's order, with the composer and the converted flags
        // last.
        AppUtils.TierPickerScreen(this.enabled, this.visible, this.title, this.subtitle, this.footer, this.iconRes, this.onChange, this.onSelect, this.onConfirm, this.onCancel, composerValue, changedFlags);
        return Unit.INSTANCE;
    }
}
