/*
 * Wraps an action so that running it first sets the target view model's isReady to true, then
 * invokes the wrapped action and returns Unit.
 */
package app.billing2;

import purchase.PurchaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarkedAction implements Function0 {
    public final Function0 action;
    public final PurchaseViewModel target;
    public final int kind;

    public MarkedAction(PurchaseViewModel purchaseViewModel, Function0 function0, int i) {
        this.kind = i;
        this.target = purchaseViewModel;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All three branches behave the same, so kind does not change the outcome. Because isReady
        // is set before the action runs, the action already sees it as true.
        switch (this.kind) {
            case 0:
                this.target.isReady = true;
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.target.isReady = true;
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.target.isReady = true;
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
