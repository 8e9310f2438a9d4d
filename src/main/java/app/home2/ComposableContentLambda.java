/*
 * A composable lambda that renders ScreenHelpersKt.PremiumTierCard with the six values captured at
 * construction, passing 0 as the card's changed flags.
 */
package app.home2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import paywall.PaywallLevel;
import androidx.compose.runtime.Composer;

import app.beforeafter.ScreenHelpersKt;

/* Wrapper for method call */
public final class ComposableContentLambda implements Function2 {

    public final PaywallLevel config;

    public final boolean enabled;

    public final int index;

    public final String label;

    public final int count;

    public final Function1 content;

    public ComposableContentLambda(PaywallLevel paywallLevel, boolean z, int i, String str, int i2, Function1 function1) {
        this.config = paywallLevel;
        this.enabled = z;
        this.index = i;
        this.label = str;
        this.count = i2;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        Composer composer2 = (Composer) obj;
        // The call is skipped only when the low two bits of the changed flags equal 2 and the
        // composer is skipping. For example, flags 6 give 6 & 3 = 2, so a skipping composer jumps
        // to the group end. Flags 1 give 1 & 3 = 1, so the card always renders.
        if ((intValue & 3) != 2 || !composer2.getSkipping()) {
            ScreenHelpersKt.PremiumTierCard(this.config, this.enabled, this.index, this.label, this.count, this.content, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
