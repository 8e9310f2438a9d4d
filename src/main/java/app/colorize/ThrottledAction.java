/*
 * Wraps a click action so that rapid repeat calls are dropped, using a LongHolder as the time of
 * the last accepted run. Cases 0 to 14 and the default all run the same check against the wall
 * clock, so the variant number does not change behaviour. Actions built with the same LongHolder
 * throttle one another, because they read and write one timestamp.
 */
package app.colorize;

import app.beforeafter.ActionRunner;
import app.dispatch.LongHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the action only if at least 400 ms have passed since the last accepted run.
public final class ThrottledAction implements Function0 {

    /**
     * Only picks a switch branch, and every branch is the same, so any int gives the same result.
     */
    public final int variant;
    /**
     * Milliseconds from System.currentTimeMillis of the last accepted run. It is read on every
     * call but overwritten only when the check passes.
     */
    public final LongHolder lastClickTime;
    public final ActionRunner onClick;

    /**
     * The two constructors differ only in argument order and fill the same three fields.
     */
    public ThrottledAction(LongHolder longHolder, ActionRunner actionRunner, int label) {
        this.variant = label;
        this.lastClickTime = longHolder;
        this.onClick = actionRunner;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Window in milliseconds; every branch uses this same 400.
                long j = 400;
                // Wall-clock time, so a clock set backwards gives a negative difference. That
                // blocks runs until the clock passes the stored time plus 400.
                long now = System.currentTimeMillis();
                LongHolder longHolder = this.lastClickTime;
                // The test is strict. With a stored 1000, a call at 1400 is dropped and a call at
                // 1401 runs. If the holder holds 0, the first call always runs, because the
                // current epoch time is far above 400.
                if (now - longHolder.getValue() > j) {
                    // The timestamp is written before the action runs, so if onClick throws, calls
                    // within the next 400 ms are still dropped. Dropped calls leave the stored
                    // time alone. Taps every 300 ms starting at 0 therefore run at 0, 600, 1200,
                    // which is every second tap.
                    longHolder.setValue(now);
                    this.onClick.invoke();
                }
                // Returns Unit whether or not the action ran, so a caller cannot tell a dropped
                // call from an accepted one.
                return Unit.INSTANCE;
            // Cases 1 through 14 repeat the steps of case 0 with their own locals.
            case 1:
                long j2 = 400;
                long now2 = System.currentTimeMillis();
                LongHolder longHolder2 = this.lastClickTime;
                if (now2 - longHolder2.getValue() > j2) {
                    longHolder2.setValue(now2);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                long j3 = 400;
                long now3 = System.currentTimeMillis();
                LongHolder longHolder3 = this.lastClickTime;
                if (now3 - longHolder3.getValue() > j3) {
                    longHolder3.setValue(now3);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                long j4 = 400;
                long now4 = System.currentTimeMillis();
                LongHolder longHolder4 = this.lastClickTime;
                if (now4 - longHolder4.getValue() > j4) {
                    longHolder4.setValue(now4);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                long j5 = 400;
                long now5 = System.currentTimeMillis();
                LongHolder longHolder5 = this.lastClickTime;
                if (now5 - longHolder5.getValue() > j5) {
                    longHolder5.setValue(now5);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                long j6 = 400;
                long now6 = System.currentTimeMillis();
                LongHolder longHolder6 = this.lastClickTime;
                if (now6 - longHolder6.getValue() > j6) {
                    longHolder6.setValue(now6);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                long j7 = 400;
                long now7 = System.currentTimeMillis();
                LongHolder longHolder7 = this.lastClickTime;
                if (now7 - longHolder7.getValue() > j7) {
                    longHolder7.setValue(now7);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                long j8 = 400;
                long now8 = System.currentTimeMillis();
                LongHolder longHolder8 = this.lastClickTime;
                if (now8 - longHolder8.getValue() > j8) {
                    longHolder8.setValue(now8);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                long j9 = 400;
                long now9 = System.currentTimeMillis();
                LongHolder longHolder9 = this.lastClickTime;
                if (now9 - longHolder9.getValue() > j9) {
                    longHolder9.setValue(now9);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                long j10 = 400;
                long now10 = System.currentTimeMillis();
                LongHolder longHolder10 = this.lastClickTime;
                if (now10 - longHolder10.getValue() > j10) {
                    longHolder10.setValue(now10);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                long j11 = 400;
                long now11 = System.currentTimeMillis();
                LongHolder longHolder11 = this.lastClickTime;
                if (now11 - longHolder11.getValue() > j11) {
                    longHolder11.setValue(now11);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 11:
                long j12 = 400;
                long now12 = System.currentTimeMillis();
                LongHolder longHolder12 = this.lastClickTime;
                if (now12 - longHolder12.getValue() > j12) {
                    longHolder12.setValue(now12);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                long j13 = 400;
                long now13 = System.currentTimeMillis();
                LongHolder longHolder13 = this.lastClickTime;
                if (now13 - longHolder13.getValue() > j13) {
                    longHolder13.setValue(now13);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 13:
                long j14 = 400;
                long now14 = System.currentTimeMillis();
                LongHolder longHolder14 = this.lastClickTime;
                if (now14 - longHolder14.getValue() > j14) {
                    longHolder14.setValue(now14);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 14:
                long j15 = 400;
                long now15 = System.currentTimeMillis();
                LongHolder longHolder15 = this.lastClickTime;
                if (now15 - longHolder15.getValue() > j15) {
                    longHolder15.setValue(now15);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            // Any variant outside 0 to 14 lands here and behaves exactly like case 0.
            default:
                long j16 = 400;
                long now16 = System.currentTimeMillis();
                LongHolder longHolder16 = this.lastClickTime;
                if (now16 - longHolder16.getValue() > j16) {
                    longHolder16.setValue(now16);
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Same as the first constructor, with the action given first.
     */
    public ThrottledAction(ActionRunner actionRunner, LongHolder longHolder, int label) {
        this.variant = label;
        this.onClick = actionRunner;
        this.lastClickTime = longHolder;
    }
}
