/*
 * Defers one of five two-callback calls until invoked with a composer. kind picks ConfirmDialog,
 * ActionContent, AdPrompt or UpgradePrompt, or showDismissDialog for any other value. Every branch
 * passes onConfirm and then onCancel in the same order, with flags from adjustChangedFlags(49),
 * and returns Unit.
 */
package app.wellevex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ads.AdHost;
import app.common.CommonUtils;
import app.data.DataConverter;
import app.dispatch.ComposeRuntime;
import app.support.ComposeHelpers;
import app.ui.helpers.UiHelpers;

public final class SelectableActionLambda implements Function2 {
    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    /**
     * The first int is ignored and the second becomes kind.
     */
    public SelectableActionLambda(Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.onConfirm = function0;
        this.onCancel = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The first argument must be an a3.w_2, or the cast throws ClassCastException.
        a3.w_2 composer = (a3.w_2) obj;
        ((Number) obj2).getClass();
        switch (i) {
            case 0:
                int i2 = ComposeRuntime.adjustChangedFlags(49);
                UiHelpers.ConfirmDialog(this.onConfirm, this.onCancel, composer, i2);
                return Unit.INSTANCE;
            case 1:
                int i3 = ComposeRuntime.adjustChangedFlags(49);
                DataConverter.ActionContent(this.onConfirm, this.onCancel, composer, i3);
                return Unit.INSTANCE;
            case 2:
                int i4 = ComposeRuntime.adjustChangedFlags(49);
                AdHost.AdPrompt(this.onConfirm, this.onCancel, composer, i4);
                return Unit.INSTANCE;
            case 3:
                int i5 = ComposeRuntime.adjustChangedFlags(49);
                ComposeHelpers.UpgradePrompt(this.onConfirm, this.onCancel, composer, i5);
                return Unit.INSTANCE;
            // Reached for kind 4 and any value not listed above.
            default:
                int i6 = ComposeRuntime.adjustChangedFlags(49);
                CommonUtils.showDismissDialog(this.onConfirm, this.onCancel, composer, i6);
                return Unit.INSTANCE;
        }
    }
}
