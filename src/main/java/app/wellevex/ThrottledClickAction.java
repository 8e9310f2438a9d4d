/*
 * Runs a click action at most once per 400 ms window, measured from the last accepted click, whose
 * time is stored in a shared MutableLongState. On an accepted click it stores the new time, clears
 * focus, updates the tracker with Unit and hands onAction to the logger's dispatch, in that order.
 * A rejected click changes nothing. Both kinds execute the same steps, so kind has no effect on
 * behaviour.
 */
package app.wellevex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.state3.MutableStateHolder;
import app.style.StylePolicy;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.focus.FocusManager;

public final class ThrottledClickAction implements Function0 {
    /**
     * Chooses between two branches whose bodies are identical.
     */
    public final int kind;
    /**
     * Holds the time of the last accepted click in milliseconds; all instances built with the same
     * state share one window.
     */
    public final MutableLongState throttler;
    public final FocusManager action;
    public final MutableStateHolder tracker;
    public final StylePolicy logger;
    public final Function0 onAction;

    public ThrottledClickAction(MutableLongState mutableLongState, FocusManager navigationHandler, MutableStateHolder mutableStateHolder, StylePolicy stylePolicy, Function0 function0, int i) {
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
                long currentTimeMillis = System.currentTimeMillis();
                // The comparison is strict: with 1000 stored, a click at 1400 gives 400 and is
                // dropped, while one at 1401 is accepted and stores 1401.
                MutableLongState mutableLongState = this.throttler;
                // Ignore clicks within 400 ms of the previous accepted one.
                if (currentTimeMillis - mutableLongState.getLongValue() > 400) {
                    // The new time is stored before the focus, tracker and dispatch calls.
                    mutableLongState.setLongValue(currentTimeMillis);
                    this.action.clearFocus(false);
                    this.tracker.update(Unit.INSTANCE);
                    // onAction is not invoked here directly; it is only passed to dispatch.
                    this.logger.dispatch(this.onAction);
                }
                return Unit.INSTANCE;
            // Identical to case 0, and any kind other than 0 lands here.
            default:
                long currentTimeMillis2 = System.currentTimeMillis();
                MutableLongState mutableLongState2 = this.throttler;
                if (currentTimeMillis2 - mutableLongState2.getLongValue() > 400) {
                    mutableLongState2.setLongValue(currentTimeMillis2);
                    this.action.clearFocus(false);
                    this.tracker.update(Unit.INSTANCE);
                    this.logger.dispatch(this.onAction);
                }
                return Unit.INSTANCE;
        }
    }
}
