/*
 * Composes one of three dialog frames with the captured title, dismissible flag and onDismiss
 * callback. Kind 0 uses PromptDialogs.dialogFrame, kind 1 uses UiComponents.dialogFrame, and any
 * other kind uses SupportUtils.DrawToggleContent.
 */
package app.pages;

import app.dispatch.UiComposer;
import app.dispatch.ComposeRuntime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.beforeafter.UiComponents;
import app.encoding.PromptDialogs;
import app.common.SupportUtils;

/**
 * Recomposes one of three dialog frames, chosen by kind.
 */
public final class DialogFrameContent implements Function2 {
    public final int kind;
    public final String title;
    public final boolean dismissible;
    public final Function0 onDismiss;

    public DialogFrameContent(String title, boolean dismissible, Function0 onDismiss, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
    }

    /**
     * The first argument must be a UiComposer; any other type throws ClassCastException at the
     * cast.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        UiComposer composer;

        int kind = this.kind;
        composer = (UiComposer) object;
        ((Integer) object2).getClass();
        switch (kind) {
            case 0:
                // Each branch passes updateChangedFlags(1) instead of captured flags, so every
                // recomposition starts from the same changed value.
                int changed = ComposeRuntime.updateChangedFlags(1);
                PromptDialogs.dialogFrame(title, dismissible, onDismiss, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = ComposeRuntime.updateChangedFlags(1);
                UiComponents.dialogFrame(title, dismissible, onDismiss, composer, changed2);
                return Unit.INSTANCE;
            default:
                int changed3 = ComposeRuntime.updateChangedFlags(1);
                SupportUtils.DrawToggleContent(title, dismissible, onDismiss, composer, changed3);
                return Unit.INSTANCE;
        }
    }
}
