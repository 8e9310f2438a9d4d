/*
 * Function0 bound to a receiver. By caseIndex, it either navigates back on a NavigationController
 * or resets tools on an EnhanceViewModel.
 */
package app.actions;

import app.bitmaps.EnhanceViewModel;

import app.functional.FunctionReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.NavigationController;

public final class ResetAction extends FunctionReference implements Function0 {
    public final int caseIndex;

    /**
     * All arguments but the last go to FunctionReference in a reordered call. i3 alone picks the
     * invoke branch.
     */
    public ResetAction(int i, Object receiver, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, receiver, str, str2);
        this.caseIndex = i3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 11:
            case 10:
            case 4:
            case 3:
            case 2:
            case 1:
            case 0:
                ((NavigationController) this.receiver).navigateBack();
                return Unit.INSTANCE;
            // Indices 5 to 9 need an EnhanceViewModel receiver and call resetTools(false). Every
            // other index casts the receiver to NavigationController.
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                ((EnhanceViewModel) this.receiver).resetTools(false);
                return Unit.INSTANCE;
            default:
                ((NavigationController) this.receiver).navigateBack();
                return Unit.INSTANCE;
        }
    }
}
