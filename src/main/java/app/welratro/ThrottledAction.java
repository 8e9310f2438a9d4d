/*
 * Function0 that runs a DeferredAction only if more than 400 ms have passed since the last
 * accepted run. The time of that run is read from lastRun.f() and recorded with lastRun.g(now).
 * Both variants and both constructors behave the same; the constructors differ only in argument
 * order.
 */
package app.welratro;

import app.render.DeferredAction;
import W.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledAction implements Function0 {
    public final int variant;

    public final DeferredAction action;

    public final e0_2 lastRun;

    public ThrottledAction(DeferredAction deferredAction, e0_2 lastRun, int i) {
        this.variant = i;
        this.action = deferredAction;
        this.lastRun = lastRun;
    }

    public ThrottledAction(e0_2 lastRun, DeferredAction deferredAction, int i) {
        this.variant = i;
        this.lastRun = lastRun;
        this.action = deferredAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Runs the action only if more than 400 ms passed since the last run.
        switch (this.variant) {
            case 0:
                long now = System.currentTimeMillis();
                e0_2 lastRunState = this.lastRun;
                // With the last run at 1000, a call at 1300 (300 ms later) is ignored, and a call
                // at 1401 (401 ms later) runs. Exactly 400 ms is still ignored.
                if (now - lastRunState.f() > 400L) {
                    // The time is recorded before the action runs, so a call made from inside the
                    // action is ignored. The time stays recorded even if the action throws.
                    lastRunState.g(now);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                long now2 = System.currentTimeMillis();
                e0_2 lastRunState2 = this.lastRun;
                if (now2 - lastRunState2.f() > 400L) {
                    lastRunState2.g(now2);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
