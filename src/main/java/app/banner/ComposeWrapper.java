/*
 * Draws one of two composables from saved arguments, with mode fixed by the constructor that ran:
 * mode 0 draws the premium tier card and mode 1 draws an action button. The fields are typed
 * loosely as Object and Function so both argument sets fit, and each branch casts them back. Those
 * casts only hold when the mode matches the constructor that filled the fields.
 */
package app.banner;

import app.beforeafter.ScreenHelpersKt;

import buttons.ActionButtons;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import paywall.PaywallLevel;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ComposeWrapper implements Function2 {
    public final int mode;
    public final Object $target;
    public final boolean $canSubmit;
    public final int $type;
    public final Object $iValue;
    public final int $res;
    public final Function $quality;

    /**
     * The flags argument is not stored, so in mode 0 the changed mask never depends on it.
     */
    public ComposeWrapper(PaywallLevel target, boolean canSubmit, int type, String iValue, int res, Function1 quality, int flags) {
        this.mode = 0;
        this.$target = target;
        this.$canSubmit = canSubmit;
        this.$type = type;
        this.$iValue = iValue;
        this.$res = res;
        this.$quality = quality;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) rawComposer;
                    ((Number) rawFlags).intValue();
                    // Mode 0 always builds its mask from the constant 1, whatever flags the caller
                    // passes.
                    int changed = ComposeRuntime.updateChangedFlags(1);
                    ScreenHelpersKt.PremiumTierCard((PaywallLevel) this.$target, this.$canSubmit, this.$type, (String) this.$iValue, this.$res, (Function1) this.$quality, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) rawComposer;
                    ((Number) rawFlags).intValue();
                    // In mode 1, $type carries the caller's flags, and the lowest bit is forced on
                    // before updateChangedFlags.
                    int changed = ComposeRuntime.updateChangedFlags(this.$type | 1);
                    // $res is placed after the composer and the mask, in the final argument slot
                    // of ActionButton.
                    ActionButtons.ActionButton((Modifier) this.$target, (Integer) this.$iValue, this.$canSubmit, (Function0) this.$quality, composer, changed, this.$res);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The parameter order differs from the field order: type and res hold the two trailing ints
     * that mode 1 forwards to ActionButton.
     */
    public ComposeWrapper(Modifier target, Integer iValue, boolean canSubmit, Function0 quality, int type, int res) {
        this.mode = 1;
        this.$target = target;
        this.$iValue = iValue;
        this.$canSubmit = canSubmit;
        this.$quality = quality;
        this.$type = type;
        this.$res = res;
    }
}
