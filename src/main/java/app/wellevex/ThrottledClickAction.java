package app.wellevex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.state3.MutableStateHolder;
import app.style.StylePolicy;
import navigation.NavigationHandler;

/**
 * Both kinds run identical code. Kind has no other effect.
 */
public final class ThrottledClickAction implements Function0 {
    public final int kind;
    public final a3.r1_2 throttler;
    public final NavigationHandler action;
    public final MutableStateHolder tracker;
    public final StylePolicy logger;
    public final Function0 onAction;

    public ThrottledClickAction(a3.r1_2 mutableLongState, NavigationHandler navigationHandler, MutableStateHolder mutableStateHolder, StylePolicy stylePolicy, Function0 function0, int i) {
        this.kind = i;
        this.throttler = mutableLongState;
        this.action = navigationHandler;
        this.tracker = mutableStateHolder;
        this.logger = stylePolicy;
        this.onAction = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The gap must be strictly greater than 400. If the last accepted click was at
                // 1000, a click at 1400 is ignored and one at 1401 is accepted.
                long currentTimeMillis = System.currentTimeMillis();
                a3.r1_2 mutableLongState = this.throttler;
                // Ignore clicks within 400 ms of the previous accepted one.
                if (currentTimeMillis - mutableLongState.h() > 400) {
                    // Only accepted clicks store a new time, so ignored clicks never extend the
                    // window. The stored time is updated before the clear, update and dispatch
                    // steps run.
                    mutableLongState.i(currentTimeMillis);
                    NavigationHandler.clear(this.action);
                    this.tracker.update(Unit.INSTANCE);
                    this.logger.dispatch(this.onAction);
                }
                return Unit.INSTANCE;
            default:
                long currentTimeMillis2 = System.currentTimeMillis();
                a3.r1_2 mutableLongState2 = this.throttler;
                if (currentTimeMillis2 - mutableLongState2.h() > 400) {
                    mutableLongState2.i(currentTimeMillis2);
                    NavigationHandler.clear(this.action);
                    this.tracker.update(Unit.INSTANCE);
                    this.logger.dispatch(this.onAction);
                }
                return Unit.INSTANCE;
        }
    }
}
