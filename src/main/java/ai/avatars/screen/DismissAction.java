/*
 * No-argument action that clears a flag and then asks AdPresenter to show a rewarded ad with two
 * wrapped callbacks. The completion wrapper sets resetFlag to true and then runs callback, while
 * the dismiss wrapper only runs callback. Both branches follow this sequence and differ only in
 * the kind numbers given to the wrappers.
 */
package ai.avatars.screen;

import ads.AdPresenter;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final AdPresenter sheet;
    public final MutableState flag;
    public final Function0 callback;
    public final MutableState resetFlag;

    public DismissAction(AdPresenter sheet, MutableState flag, Function0 callback, MutableState resetFlag, int i) {
        this.kind = i;
        this.sheet = sheet;
        this.flag = flag;
        this.callback = callback;
        this.resetFlag = resetFlag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cleared before the ad call, so the flag is already false by the time either
                // wrapper can run.
                flag.setValue(false);
                SetFlagThenInvoke onComplete = new SetFlagThenInvoke(this.callback, this.resetFlag, 0);
                InvokeCallback onDismiss = new InvokeCallback(0, this.callback);
                // The mask 4 leaves the third argument at its default
                AdPresenter.showRewardedAd(sheet, onComplete, onDismiss, null, 4);
                return Unit.INSTANCE;
            default:
                flag.setValue(false);
                SetFlagThenInvoke onComplete2 = new SetFlagThenInvoke(this.callback, this.resetFlag, 4);
                InvokeCallback onDismiss2 = new InvokeCallback(11, this.callback);
                AdPresenter.showRewardedAd(sheet, onComplete2, onDismiss2, null, 4);
                return Unit.INSTANCE;
        }
    }
}
