/*
 * Packs several small zero-argument callbacks into one Function0, with the mode field choosing the
 * behaviour at invoke time. Modes 0, 2, 3 and the default branch each push fixed values into the
 * wrapped Function1 and return Unit. Mode 1 instead returns a closed drawer panel state built
 * around that callback. The one-argument constructor always sets mode 1.
 */
package app.banner;

import drawer.DrawerPanelState;
import drawer.DrawerPanelValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import mescreen.ClearSelection;
import app.mescreen.SetSelectionMode;

import route.RouteAction;

public final class ActionLambda implements Function0 {
    public final int mode;
    public final Function1 $invoke$delegate;

    public ActionLambda(int mode, Function1 callback) {
        this.mode = mode;
        this.$invoke$delegate = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    this.$invoke$delegate.invoke(RouteAction.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    DrawerPanelValue closed = DrawerPanelValue.Closed;
                    // The callback is not called here; it is handed to the new state object, so
                    // this branch returns that state instead of Unit.
                    return new DrawerPanelState(closed, this.$invoke$delegate);
                }
            case 2:
                {
                    // Modes 2 and 3 differ only in the value sent: 1.0F here, 0.0F below.
                    Float one = 1.0F;
                    this.$invoke$delegate.invoke(one);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Float zero = 0.0F;
                    this.$invoke$delegate.invoke(zero);
                    return Unit.INSTANCE;
                }
            // Any mode other than 0 to 3 reaches this branch, which sends two messages in order:
            // selection mode switched off first, then the selection cleared.
            default:
                {
                    Function1 function1 = this.$invoke$delegate;
                    SetSelectionMode setSelectionMode = new SetSelectionMode(false);
                    function1.invoke(setSelectionMode);
                    function1.invoke(ClearSelection.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }

    public ActionLambda(Function1 callback) {
        this.mode = 1;
        DrawerPanelValue closed = DrawerPanelValue.Closed;
        this.$invoke$delegate = callback;
    }
}
