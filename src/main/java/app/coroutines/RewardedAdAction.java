/*
 * Closes a dialog and requests a rewarded ad at the save placement. invoke first writes false into
 * dialogVisible, then calls adManager.showAd with a ControlItem built from onSaved and
 * pendingState and with two DispatchingAction callbacks around onSaved. The branches differ only
 * in the integer codes given to those callbacks.
 */
package app.coroutines;

import androidx.compose.runtime.MutableState;
import ads2.AdManager;
import ads2.AdType;
import app.ui2.DispatchingAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import adplacement.AdPlacement;

/**
 * Hides the dialog and shows a rewarded ad for saving; the variant selects the follow-up callbacks.
 */
public final class RewardedAdAction implements Function0 {
    public final int variant;
    public final AdManager adManager;
    public final MutableState dialogVisible;
    public final Function0 onSaved;
    public final MutableState pendingState;

    /**
     * variant picks the codes. Variant 0 uses ControlItem code 0 with DispatchingAction 7 and 8.
     * Variant 1 uses 2 with 16 and 17. Any other value uses 4 with 7 and 8.
     */
    public RewardedAdAction(AdManager adManager, MutableState dialogVisible, Function0 onSaved, MutableState pendingState, int variant) {
        this.variant = variant;
        this.adManager = adManager;
        this.dialogVisible = dialogVisible;
        this.onSaved = onSaved;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // The dialog state is cleared before showAd, so it is already false when the ad
                // request starts, whatever that request then does.
                dialogVisible.setValue(Boolean.FALSE);
                adManager.showAd(AdType.REWARDED, AdPlacement.SAVE,
                        new ControlItem(onSaved, pendingState, 0),
                        new DispatchingAction(7, onSaved),
                        new DispatchingAction(8, onSaved));
                return Unit.INSTANCE;
            }
            case 1: {
                dialogVisible.setValue(Boolean.FALSE);
                adManager.showAd(AdType.REWARDED, AdPlacement.SAVE,
                        new ControlItem(onSaved, pendingState, 2),
                        new DispatchingAction(16, onSaved),
                        new DispatchingAction(17, onSaved));
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 lands here.
            default: {
                dialogVisible.setValue(Boolean.FALSE);
                adManager.showAd(AdType.REWARDED, AdPlacement.SAVE,
                        new ControlItem(onSaved, pendingState, 4),
                        new DispatchingAction(7, onSaved),
                        new DispatchingAction(8, onSaved));
                return Unit.INSTANCE;
            }
        }
    }
}
