/*
 * Runs an action at most once per window of more than 400 milliseconds, measured against a time
 * stored in a ClockSource.
 */
package app.player;

import runtime.ClockSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottleLambda implements Function0 {
    public final ClockSource clock;
    public final boolean enabled;
    public final Function0 action;
    public final int kind;

    public ThrottleLambda(ClockSource clock, boolean enabled, Function0 action, int kind) {
        this.clock = clock;
        this.enabled = enabled;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Both branches throttle the same way.
        if (kind != 0) {
            long now = System.currentTimeMillis();
            // The test is strictly greater: with the clock at 1000, a call at 1400 is dropped, and
            // a call at 1401 sets the clock to 1401.
            if (now - clock.getMillis() > 400) {
                // The clock is updated even when disabled, so ignored calls still use up the
                // window.
                clock.setMillis(now);
                if (enabled) {
                    action.invoke();
                }
            }
            return Unit.INSTANCE;
        }
        // Every ThrottleLambda that shares one ClockSource shares one window, whatever its kind.
        long now = System.currentTimeMillis();
        if (now - clock.getMillis() > 400) {
            clock.setMillis(now);
            if (enabled) {
                Function0 action = this.action;
                action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
