/*
 * Builds click handlers that drop repeat clicks arriving too soon after the last accepted one. The
 * MutableLongState holds the time of the last accepted click in milliseconds. A click is accepted
 * only when the current time exceeds it by more than the limit, and acceptance stores the new time
 * before the callback runs. Handlers built with the same state object throttle one another.
 */
package app.ui.purchase2;

import androidx.compose.runtime.MutableLongState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThrottledClickAction implements Function0 {
    /**
     * Kinds 0 to 4 need a Function1 callback; any other kind calls a Function0, and the second
     * constructor always sets 5.
     */
    public final int kind;
    public final MutableLongState state;
    public final Function callback;
    public final boolean enabled;

    public ThrottledClickAction(MutableLongState state, Function1 callback, boolean enabled, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.enabled = enabled;
    }

    public ThrottledClickAction(MutableLongState state, boolean enabled, Function0 onClick) {
        this.kind = 5;
        this.state = state;
        this.enabled = enabled;
        this.callback = onClick;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableLongState state = this.state;
        switch (i) {
            case 0:
                long now = System.currentTimeMillis();
                // The test is strictly greater: with a last click at 1000 and now at 1400 the
                // click is dropped, while at 1401 it is accepted.
                if (now - state.getLongValue() > 400L) {
                    state.setLongValue(now);
                    ((Function1) this.callback).invoke(Boolean.valueOf(!this.enabled));
                }
                return Unit.INSTANCE;
            case 1:
                long current = System.currentTimeMillis();
                // Kind 1 waits 750 ms instead of 400.
                if (current - state.getLongValue() > 750L) {
                    state.setLongValue(current);
                    ((Function1) this.callback).invoke(Boolean.valueOf(!this.enabled));
                }
                return Unit.INSTANCE;
            case 2:
                long t2 = System.currentTimeMillis();
                // Kinds 2 and 4 pass enabled as is, while kinds 0, 1 and 3 pass its negation.
                if (t2 - state.getLongValue() > 400L) {
                    state.setLongValue(t2);
                    ((Function1) this.callback).invoke(this.enabled);
                }
                return Unit.INSTANCE;
            case 3:
                long t3 = System.currentTimeMillis();
                if (t3 - state.getLongValue() > 400L) {
                    state.setLongValue(t3);
                    ((Function1) this.callback).invoke(Boolean.valueOf(!this.enabled));
                }
                return Unit.INSTANCE;
            case 4:
                long t4 = System.currentTimeMillis();
                if (t4 - state.getLongValue() > 400L) {
                    state.setLongValue(t4);
                    ((Function1) this.callback).invoke(this.enabled);
                }
                return Unit.INSTANCE;
            default:
                long now2 = System.currentTimeMillis();
                if (now2 - state.getLongValue() > 400L) {
                    state.setLongValue(now2);
                    // The time is stored even when enabled is false, so a disabled click still
                    // restarts the 400 ms window.
                    if (this.enabled) {
                        ((Function0) this.callback).invoke();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
