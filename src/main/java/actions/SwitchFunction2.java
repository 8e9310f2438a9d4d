/*
 * Binds three Function0 callbacks into a Function2 of (Composer, changed) that renders one of six
 * composables chosen by the variant. The callbacks are always passed in stored order: first,
 * second, third. The caller's changed value is only unboxed; each branch passes its own fixed
 * value through updateChangedFlags instead.
 */
package actions;

import app.analytics.AnalyticsKt;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;

import app.ui.gallery.ProfileComposablesKt;

import app.photo.ui.ComposeUtilsKt;

import app.ui2.PremiumUpsellComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchFunction2 implements Function2 {
    public final int variant;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;

    /**
     * Variant 0 calls d_2.h, 1 ConfirmDialog, 2 PhotoSourceSheet, 3 d_2.f, 4 SaveDialog, and any
     * other value UpsellDialog.
     */
    public SwitchFunction2(Function0 first, Function0 second, Function0 third, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Function0 third = this.third;
        Function0 second = this.second;
        Function0 first = this.first;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0:
                com.bumptech.glide.d_2.h(first, second, third, composer, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                // The fixed flag differs by branch (1, 433 or 7), so moving a call to another case
                // must carry its own value with it.
                AnalyticsKt.ConfirmDialog(first, second, third, composer, ComposeRuntime.updateChangedFlags(433));
                return Unit.INSTANCE;
            case 2:
                ProfileComposablesKt.PhotoSourceSheet(first, second, third, composer, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                com.bumptech.glide.d_2.f(first, second, third, composer, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                ComposeUtilsKt.SaveDialog(first, second, third, composer, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                // Reached by variant 5 and by any value above 4 or below 0.
                PremiumUpsellComponents.UpsellDialog(first, second, third, composer, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
