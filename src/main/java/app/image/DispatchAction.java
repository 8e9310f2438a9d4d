/*
 * Replays a stored modifier and ActionRunner into one of three composables when called with a
 * Composer, chosen by kind. Kinds 0 and 1 have their own targets, and any other kind value falls
 * to ArgEncoder.ActionPanel.
 */
package app.image;

import app.beforeafter.ActionRunner;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.ui.helpers.UiHelpers;

import encoder.ArgEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import eldelin.PhotoUiUtils;

import androidx.compose.ui.Modifier;

public final class DispatchAction implements Function2 {
    public final int kind; // 0 = UpgradePrompt, 1 = PermissionRequestRow, 2 = ArgEncoder panel

    public final Modifier2 context;
    public final ActionRunner argument;

    /**
     * Both stored values are passed in the same order, modifier then runner, to every target.
     */
    public DispatchAction(final Modifier2 context, final ActionRunner argument, final int mask, final int kind) {
        this.kind = kind;
        this.context = context;
        this.argument = argument;
    }

    @Override
    public Object invoke(final Object firstArg, Object secondArg) {
        final Composer composer = (Composer) firstArg;
        secondArg.getClass(); // the changed flags must be present
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 send updateChangedFlags(1) while kind 1 sends
                // updateChangedFlags(7); no branch reads the incoming secondArg beyond its null
                // check.
                final int all0 = ComposeRuntime.updateChangedFlags(1);
                PhotoUiUtils.UpgradePrompt(this.context, this.argument, composer, all0);
                return Unit.INSTANCE;
            case 1:
                final int all1 = ComposeRuntime.updateChangedFlags(7);
                UiHelpers.PermissionRequestRow(this.context, this.argument, composer, all1);
                return Unit.INSTANCE;
            default:
                final int all2 = ComposeRuntime.updateChangedFlags(1);
                ArgEncoder.ActionPanel(this.context, this.argument, composer, all2);
                return Unit.INSTANCE;
        }
    }
}
