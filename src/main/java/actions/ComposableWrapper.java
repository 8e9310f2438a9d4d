/*
 * Wraps one of four composables that share the parameter shape (Grip, action, Composer, flags) as
 * a Function2 of (Composer, changed). The callee is chosen by the variant given to the
 * constructor. Each call forwards the stored Grip and action, and passes changedFlags with bit 0
 * forced on through updateChangedFlags.
 */
package actions;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;

import app.beforeafter.UiHelpersKt;

import app.ui.util.UiHelpers;

import eldelin.PhotoUiUtils;

import app.layout.Grip;

import app.convert.DataConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int variant;
    public final Grip grip;
    public final Function0 action;
    public final int changedFlags;

    /**
     * Variant 0 is AddImageButton, 1 ClickableIcon, 2 UnlockAllBanner, and any other value
     * BackButton.
     */
    public ComposableWrapper(Grip grip, Function0 action, int changedFlags, int variant) {
        this.variant = variant;
        this.grip = grip;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        Grip grip = this.grip;
        Function0 action = this.action;
        int changedFlags = this.changedFlags;
        switch (variant) {
            case 0:
                changed.getClass();
                // Bit 0 is always set, so stored flags 6 become 7 and 1 stays 1. The caller's
                // changed value is only unboxed and never reaches the callee.
                PhotoUiUtils.AddImageButton(grip, action, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                changed.getClass();
                DataConverter.ClickableIcon(grip, action, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                changed.intValue();
                UiHelpers.UnlockAllBanner(grip, action, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                changed.intValue();
                UiHelpersKt.BackButton(grip, action, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
