package app.player;

import runtime.ClockSource;

import app.render.DeferredAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs action at most once per 400 ms window. The window is tracked in the shared clock.
 */
public final class ThrottleLambda implements Function0 {
    public final ClockSource clock;
    public final boolean skip;
    public final Function0 action;
    public final int kind;

    public ThrottleLambda(ClockSource clock, boolean skip, Function0 action, int kind) {
        this.clock = clock;
        this.skip = skip;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Both branches throttle the same way. Kind 0 also requires action to be a DeferredAction,
        // or the cast throws.
        if (kind != 0) {
            long now = System.currentTimeMillis();
            // The gap must exceed 400 ms. With the last run at 1000, a call at 1400 is dropped and
            // one at 1401 runs.
            if (now - clock.getMillis() > 400) {
                // The clock is updated even when skip is true, so skipped calls still use up the
                // window.
                clock.setMillis(now);
                if (!skip) {
                    action.invoke();
                }
            }
            return Unit.INSTANCE;
        }
        long now = System.currentTimeMillis();
        if (now - clock.getMillis() > 400) {
            clock.setMillis(now);
            if (!skip) {
                DeferredAction action = (DeferredAction) this.action;
                action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
