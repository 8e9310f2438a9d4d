/*
 * Binds a label and an action into a Function2 of (Composer, changed) that renders one of two
 * composables chosen by the variant. Both branches pass updateChangedFlags(1), whatever changed
 * value the caller gives.
 */
package actions;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;

import app.ui.gallery.ProfileComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NamedFunction2 implements Function2 {
    public final int variant;
    public final Function0 action;
    public final String label;

    /**
     * Variant 0 calls d_2.g; any other value calls SectionLinkText, in both cases with the label
     * first and the action second.
     */
    public NamedFunction2(String label, Function0 action, int changedFlags, int variant) {
        this.variant = variant;
        this.action = action;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Function0 action = this.action;
        String label = this.label;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0:
                com.bumptech.glide.d_2.g(label, action, composer, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ProfileComposablesKt.SectionLinkText(label, action, composer, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
