/*
 * Wraps a Function0 so that calls arriving close together run the wrapped action at most once per
 * window. invoke() reads the current wall-clock time and compares it with the value
 * throttleState.h() returns. Only when more than 400 ms separate them does it hand the new time to
 * throttleState.i() and then run action. The timestamp lives in the throttleState object, not in
 * this wrapper, so every ThrottledAction built with the same throttleState shares one window. The
 * branch number only picks a switch case; every case applies the same test and differs at most in
 * whether a null action is tolerated.
 */
package app.click;

import app.dispatch.r1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Usable wherever a no-argument callback is expected; the caller always gets Unit.INSTANCE back
 * whether or not the action ran, and any value the wrapped action returns is discarded.
 */
public final class ThrottledAction implements Function0 {
    /**
     * Selects the switch case in invoke(); any value outside 0 to 20 falls to the default case,
     * which behaves like case 0.
     */
    public final int branch;
    /**
     * Not created here, so passing one instance to several wrappers makes them throttle together
     * against the same recorded time.
     */
    public final r1_2 throttleState;
    /**
     * Cases 6, 14 and 15 check this for null before invoking; every other case calls it directly,
     * so a null action there throws NullPointerException once the time test passes.
     */
    public final Function0 action;

    /**
     * Both constructors store the same three fields and only the parameter order differs; nothing
     * is validated, so a null throttleState only surfaces on the first invoke().
     */
    public ThrottledAction(r1_2 throttleState, Function0 action, int branch) {
        this.branch = branch;
        this.throttleState = throttleState;
        this.action = action;
    }

    public ThrottledAction(Function0 action, r1_2 throttleState, int branch) {
        this.branch = branch;
        this.throttleState = throttleState;
        this.action = action;
    }

    // Each branch ignores invocations within 400 ms of the previous accepted one
    @Override
    public Object invoke() {
        // Each case is a self-contained copy of the throttle test; a new branch number without its
        // own case lands in default.
        switch (this.branch) {
            case 0: {
                // Wall-clock milliseconds: if the clock moves backwards the difference can turn
                // negative, and calls stay skipped until the clock again exceeds the value from
                // h() by more than 400.
                long currentTime = System.currentTimeMillis();
                // Strict comparison: if h() yields 1000, a call at 1300 (difference 300) or at
                // 1400 (exactly 400) is skipped, while one at 1401 (difference 401) runs.
                if (currentTime - this.throttleState.h() > 400) {
                    // The new time is recorded before the action runs, so a call made from inside
                    // the action is itself throttled, and an action that throws still leaves the
                    // window started.
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                // Returned on both the accepted and the skipped path, so callers cannot tell from
                // the result whether the action ran.
                return Unit.INSTANCE;
            }
            case 1: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    // One of the three cases that tolerates a null action: the time has already
                    // been passed to i() above, so the window starts even though nothing runs.
                    Function0 function_0 = this.action;
                    if (function_0 != null) {
                        function_0.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    Function0 function_0 = this.action;
                    if (function_0 != null) {
                        function_0.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    Function0 function_0 = this.action;
                    if (function_0 != null) {
                        function_0.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            // Catches every branch value without its own case, applying the same 400 ms test and
            // calling action without a null check.
            default: {
                long currentTime = System.currentTimeMillis();
                if (currentTime - this.throttleState.h() > 400) {
                    this.throttleState.i(currentTime);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
