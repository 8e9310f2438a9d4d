/*
 * Composable lambda that draws one labelled option row from a stored label, hint, two flags and an
 * ActionRunner. The variant field selects the drawing function. Variant 0 uses
 * DataConverter.DrawOptionRow and any other value uses SupportUtils.DrawLabeledContent. The same
 * captured arguments go to both.
 */
package app.pages;

import app.dispatch.w_2;
import app.beforeafter.ActionRunner;
import app.common.SupportUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ri.DataConverter;

public final class OptionRowContent implements Function2 {
    public final ActionRunner $config;
    public final boolean $enabled;
    public final String $hint;
    public final String $label;
    public final boolean $visible;
    public final int variant;

    public OptionRowContent(String str, String str2, boolean enabled, boolean visible, ActionRunner actionRunner, int changed, int variant) {
        this.variant = variant;
        this.$label = str;
        this.$hint = str2;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$config = actionRunner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                w_2 composer2 = (w_2) obj;
                ((Integer) obj2).getClass();
                // The flags come from a fixed constant passed through a3.l_2.M, not from the
                // caller's mask. Variant 0 uses 3073.
                int flags = a3.l_2.M(3073);
                DataConverter.DrawOptionRow(this.$label, this.$hint, this.$enabled, this.$visible, this.$config, composer2, flags);
                return Unit.INSTANCE;
            default:
                w_2 composer22 = (w_2) obj;
                ((Integer) obj2).getClass();
                // The default variant uses the constant 1 instead of 3073 when computing the
                // flags.
                int flags2 = a3.l_2.M(1);
                SupportUtils.DrawLabeledContent(this.$label, this.$hint, this.$enabled, this.$visible, this.$config, composer22, flags2);
                return Unit.INSTANCE;
        }
    }
}
