/*
 * Packs the arguments of one of two Compose calls into a single Function2 so the call can run
 * later with a Composer and an Integer. The kind field, fixed by whichever constructor ran,
 * selects the target: kind 0 forwards to AdViewUtils.showIntentChooser, kind 1 to
 * UpgradeDialogKt.showUpgradePrompt. The fields first, second, third and callback are shared slots
 * whose runtime types depend on kind, so invoke casts them back to what that constructor stored.
 */
package app.ellero;

import app.player.LoaderState;

import app.player.PlayerItem;

import app.ui.misc.ValueHolder;

import androidx.compose.runtime.Composer;

import compose.ComposeUtils;

import app.ads.util.AdViewUtils;

import app.ui5.UpgradeDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionRunner implements Function2 {

    /**
     * 0 when built by the PlayerItem constructor, 1 when built by the LoaderState constructor;
     * invoke treats any value other than 0 like 1.
     */
    public final int kind;
    public final ValueHolder first;
    public final Object second;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final Object third;
    public final Function1 callback;

    /**
     * Fills the slots for the intent chooser: second holds a ValueHolder and third a PlayerItem.
     */
    public ActionRunner(ValueHolder valueHolder, ValueHolder valueHolder2, boolean firstFlag, boolean secondFlag, PlayerItem playerItem, Function1 function1, int flags) {
        this.kind = 0;
        this.first = valueHolder;
        this.second = valueHolder2;
        this.flagOne = firstFlag;
        this.flagTwo = secondFlag;
        this.third = playerItem;
        this.callback = function1;
    }

    /**
     * Fills the slots for the upgrade prompt: second holds a LoaderState and third a Function0.
     */
    public ActionRunner(boolean firstFlag, ValueHolder valueHolder, boolean secondFlag, LoaderState loaderState, Function1 function1, Function0 function0, int flags) {
        this.kind = 1;
        this.flagOne = firstFlag;
        this.first = valueHolder;
        this.flagTwo = secondFlag;
        this.second = loaderState;
        this.callback = function1;
        this.third = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed mask handed to the target is computed here, not taken from the
                // second argument.
                int changed = ComposeUtils.updateChangedFlags(1);
                AdViewUtils.showIntentChooser(this.first, (ValueHolder) this.second, this.flagOne, this.flagTwo, (PlayerItem) this.third, this.callback, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeUtils.updateChangedFlags(4097);
                // These casts hold only because kind 1 was set by the LoaderState constructor,
                // which stored a LoaderState and a Function0 in these slots.
                UpgradeDialogKt.showUpgradePrompt(this.flagOne, this.first, this.flagTwo, (LoaderState) this.second, this.callback, (Function0) this.third, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
