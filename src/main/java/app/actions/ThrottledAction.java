/*
 * Wraps a no-argument action so that invocations arriving within 400 milliseconds of the last
 * accepted one are dropped. Each call reads the wall-clock time and compares it with the value
 * from the clock object's f(). When the call passes, it gives the new time to g() and then runs
 * the action. The timestamp is read from and written to the e0_2 object rather than a field here,
 * so instances given the same clock object see each other's accepted runs. Kind only selects a
 * switch branch, and every branch applies the same 400 ms rule.
 */
package app.actions;

import W.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledAction implements Function0 {
    /**
     * Only picks a switch branch; no value changes the 400 ms window, and values above 26 fall to
     * default with the same behavior.
     */
    public final int kind;

    /**
     * Runs at most once per accepted call; kinds 21 and 25 check it for null, the others invoke it
     * directly.
     */
    public final kotlin.jvm.functions.Function0 action;

    /**
     * Holds the last accepted time: f() supplies it for the comparison and g(now) replaces it once
     * a call passes.
     */
    public final e0_2 clock;


    /**
     * Same effect as the other constructor; only the positions of clock and action in the argument
     * list differ.
     */
    public ThrottledAction(e0_2 clock, Function0 action, int kind) {
        this.kind = kind;
        this.clock = clock;
        this.action = action;
    }


    /**
     * Action-first variant; the fields end up identical to the clock-first form, so either
     * constructor works with any kind.
     */
    public ThrottledAction(Function0 action, e0_2 clock, int kind) {
        this.kind = kind;
        this.action = action;
        this.clock = clock;
    }

    // Runs the action only if more than 400 ms have passed since the last accepted run.
    @Override
    public final Object invoke() {
        // Each branch repeats the same steps, so a change to the window or to the step order has
        // to be made in every case, default included, to keep kinds consistent.
        switch (this.kind) {
            case 0:
                // Wall-clock milliseconds; if the system clock moves backwards, the difference
                // below goes negative and calls are dropped until time passes the stored value by
                // more than 400.
                long jCurrentTimeMillis = System.currentTimeMillis();
                e0_2 clockSource = this.clock;
                // Strictly greater: with f() returning 1000, a call at 1400 is dropped (400) and
                // one at 1401 passes (401) and stores 1401, so the next call needs 1802 or later.
                if (jCurrentTimeMillis - clockSource.f() > 400) {
                    // Stored before the action runs, so a call made from inside the action, or one
                    // made after the action throws, is still measured from this time.
                    clockSource.g(jCurrentTimeMillis);
                    // Only reached on a passing call; a slow action does not push back the next
                    // check, which compares against the start time stored just before.
                    this.action.invoke();
                }
                // Unit comes back whether the action ran or was dropped, so callers cannot tell
                // which happened.
                return Unit.INSTANCE;
            // Kinds 1 to 20, 22 to 24 and 26 repeat case 0 exactly, including storing the time
            // before running the action.
            case 1:
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                e0_2 clockSource2 = this.clock;
                if (jCurrentTimeMillis2 - clockSource2.f() > 400) {
                    clockSource2.g(jCurrentTimeMillis2);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                e0_2 clockSource3 = this.clock;
                if (jCurrentTimeMillis3 - clockSource3.f() > 400) {
                    clockSource3.g(jCurrentTimeMillis3);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                long jCurrentTimeMillis4 = System.currentTimeMillis();
                e0_2 clockSource4 = this.clock;
                if (jCurrentTimeMillis4 - clockSource4.f() > 400) {
                    clockSource4.g(jCurrentTimeMillis4);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                long jCurrentTimeMillis5 = System.currentTimeMillis();
                e0_2 clockSource5 = this.clock;
                if (jCurrentTimeMillis5 - clockSource5.f() > 400) {
                    clockSource5.g(jCurrentTimeMillis5);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                long jCurrentTimeMillis6 = System.currentTimeMillis();
                e0_2 clockSource6 = this.clock;
                if (jCurrentTimeMillis6 - clockSource6.f() > 400) {
                    clockSource6.g(jCurrentTimeMillis6);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                long jCurrentTimeMillis7 = System.currentTimeMillis();
                e0_2 clockSource7 = this.clock;
                if (jCurrentTimeMillis7 - clockSource7.f() > 400) {
                    clockSource7.g(jCurrentTimeMillis7);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                long jCurrentTimeMillis8 = System.currentTimeMillis();
                e0_2 clockSource8 = this.clock;
                if (jCurrentTimeMillis8 - clockSource8.f() > 400) {
                    clockSource8.g(jCurrentTimeMillis8);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                long jCurrentTimeMillis9 = System.currentTimeMillis();
                e0_2 clockSource9 = this.clock;
                if (jCurrentTimeMillis9 - clockSource9.f() > 400) {
                    clockSource9.g(jCurrentTimeMillis9);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                long jCurrentTimeMillis10 = System.currentTimeMillis();
                e0_2 clockSource10 = this.clock;
                if (jCurrentTimeMillis10 - clockSource10.f() > 400) {
                    clockSource10.g(jCurrentTimeMillis10);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                long jCurrentTimeMillis11 = System.currentTimeMillis();
                e0_2 clockSource11 = this.clock;
                if (jCurrentTimeMillis11 - clockSource11.f() > 400) {
                    clockSource11.g(jCurrentTimeMillis11);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 11:
                long jCurrentTimeMillis12 = System.currentTimeMillis();
                e0_2 clockSource12 = this.clock;
                if (jCurrentTimeMillis12 - clockSource12.f() > 400) {
                    clockSource12.g(jCurrentTimeMillis12);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                long jCurrentTimeMillis13 = System.currentTimeMillis();
                e0_2 clockSource13 = this.clock;
                if (jCurrentTimeMillis13 - clockSource13.f() > 400) {
                    clockSource13.g(jCurrentTimeMillis13);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 13:
                long jCurrentTimeMillis14 = System.currentTimeMillis();
                e0_2 clockSource14 = this.clock;
                if (jCurrentTimeMillis14 - clockSource14.f() > 400) {
                    clockSource14.g(jCurrentTimeMillis14);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 14:
                long jCurrentTimeMillis15 = System.currentTimeMillis();
                e0_2 clockSource15 = this.clock;
                if (jCurrentTimeMillis15 - clockSource15.f() > 400) {
                    clockSource15.g(jCurrentTimeMillis15);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 15:
                long jCurrentTimeMillis16 = System.currentTimeMillis();
                e0_2 clockSource16 = this.clock;
                if (jCurrentTimeMillis16 - clockSource16.f() > 400) {
                    clockSource16.g(jCurrentTimeMillis16);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 16:
                long jCurrentTimeMillis17 = System.currentTimeMillis();
                e0_2 clockSource17 = this.clock;
                if (jCurrentTimeMillis17 - clockSource17.f() > 400) {
                    clockSource17.g(jCurrentTimeMillis17);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 17:
                long jCurrentTimeMillis18 = System.currentTimeMillis();
                e0_2 clockSource18 = this.clock;
                if (jCurrentTimeMillis18 - clockSource18.f() > 400) {
                    clockSource18.g(jCurrentTimeMillis18);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 18:
                long jCurrentTimeMillis19 = System.currentTimeMillis();
                e0_2 clockSource19 = this.clock;
                if (jCurrentTimeMillis19 - clockSource19.f() > 400) {
                    clockSource19.g(jCurrentTimeMillis19);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 19:
                long jCurrentTimeMillis20 = System.currentTimeMillis();
                e0_2 clockSource20 = this.clock;
                if (jCurrentTimeMillis20 - clockSource20.f() > 400) {
                    clockSource20.g(jCurrentTimeMillis20);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 20:
                long jCurrentTimeMillis21 = System.currentTimeMillis();
                e0_2 clockSource21 = this.clock;
                if (jCurrentTimeMillis21 - clockSource21.f() > 400) {
                    clockSource21.g(jCurrentTimeMillis21);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            // Unlike most kinds, this one tests the action for null.
            case 21:
                long jCurrentTimeMillis22 = System.currentTimeMillis();
                e0_2 clockSource22 = this.clock;
                if (jCurrentTimeMillis22 - clockSource22.f() > 400) {
                    // The time is stored before the null test, so a null action still opens a new
                    // 400 ms window in which other calls on the same clock are dropped.
                    clockSource22.g(jCurrentTimeMillis22);
                    kotlin.jvm.functions.Function0 function0 = this.action;
                    // With a null action nothing runs, yet the result is still Unit, the same as
                    // for a throttled call.
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 22:
                // Kind 22 goes back to the direct invoke used by case 0.
                long jCurrentTimeMillis23 = System.currentTimeMillis();
                e0_2 clockSource23 = this.clock;
                if (jCurrentTimeMillis23 - clockSource23.f() > 400) {
                    clockSource23.g(jCurrentTimeMillis23);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 23:
                long jCurrentTimeMillis24 = System.currentTimeMillis();
                e0_2 clockSource24 = this.clock;
                if (jCurrentTimeMillis24 - clockSource24.f() > 400) {
                    clockSource24.g(jCurrentTimeMillis24);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 24:
                long jCurrentTimeMillis25 = System.currentTimeMillis();
                e0_2 clockSource25 = this.clock;
                if (jCurrentTimeMillis25 - clockSource25.f() > 400) {
                    clockSource25.g(jCurrentTimeMillis25);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            // Same null-testing form as kind 21: the time is stored first, and the action runs
            // only when present.
            case 25:
                long jCurrentTimeMillis26 = System.currentTimeMillis();
                e0_2 clockSource26 = this.clock;
                if (jCurrentTimeMillis26 - clockSource26.f() > 400) {
                    clockSource26.g(jCurrentTimeMillis26);
                    kotlin.jvm.functions.Function0 function02 = this.action;
                    if (function02 != null) {
                        function02.invoke();
                    }
                }
                return Unit.INSTANCE;
            // Kind 26 invokes directly again, without the null test of kind 25.
            case 26:
                long jCurrentTimeMillis27 = System.currentTimeMillis();
                e0_2 clockSource27 = this.clock;
                if (jCurrentTimeMillis27 - clockSource27.f() > 400) {
                    clockSource27.g(jCurrentTimeMillis27);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            // Covers every kind above 26 and any negative kind, applying the case 0 check with no
            // null test on the action.
            default:
                long jCurrentTimeMillis28 = System.currentTimeMillis();
                e0_2 clockSource28 = this.clock;
                if (jCurrentTimeMillis28 - clockSource28.f() > 400) {
                    clockSource28.g(jCurrentTimeMillis28);
                    // Runs only after g has stored the time, keeping the same order as every other
                    // branch.
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
