/*
 * Composable lambda that draws a price card by forwarding a modifier, a count, a long amount, a
 * style, a variant and a click callback to AppUtils.PriceCard.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;
import app.support.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final long amount;
    public final int style;
    public final int variant;
    public final Function0 onClick;
    public final int flags;

    public ProgressContent(Modifier modifier, int count, long amount, int style, int variant, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.count = count;
        this.amount = amount;
        this.style = style;
        this.variant = variant;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        Modifier modifier = this.modifier;
        int count = this.count;
        long amount = this.amount;
        int style = this.style;
        int variant = this.variant;
        Function0<Unit> onClick = this.onClick;
        // The stored flags get their lowest bit set before conversion, so flags 6 reach the card
        // as 7; the card arguments keep the constructor's order.
        AppUtils.PriceCard(modifier, count, amount, style, variant, onClick, composer, ComposeUtils.changedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
