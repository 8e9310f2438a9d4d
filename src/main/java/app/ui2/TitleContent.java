/*
 * Composable lambda that draws a price header by forwarding a modifier, title, subtitle, optional
 * icon resource, selected state and click callback to AppUtils.PriceHeader.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;
import app.support.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final Integer iconRes;
    public final boolean selected;
    public final Function0 onClick;
    public final int flags;

    public TitleContent(Modifier modifier, String title, String subtitle, Integer iconRes, boolean selected, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // The stored flags gain their lowest bit before conversion; for example 0 becomes 1 and 4
        // becomes 5.
        int changedFlags = ComposeUtils.changedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        String title = this.title;
        String subtitle = this.subtitle;
        Integer iconRes = this.iconRes;
        boolean selected = this.selected;
        Function0<Unit> onClick = this.onClick;
        // The header receives the values the constructor stored, in the same order, followed by
        // the composer.
        AppUtils.PriceHeader(modifier, title, subtitle, iconRes, selected, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
