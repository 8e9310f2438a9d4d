/*
 * Drops repeated taps. Each invoke reads the wall-clock time and compares it with the last
 * accepted time held in the ClockSource. Only if the gap is large enough does it store the new
 * time and call onValue. The kind sets both the gap and the value sent: kinds 0 and 3 wait 400 ms
 * and send the negated value; kind 1 waits 750 ms and sends the negated value; kind 2 and any
 * other kind wait 400 ms and send the value unchanged. Actions built on one ClockSource throttle
 * each other, since every accepted tap overwrites its time.
 */
package app.compose;

import runtime.ClockSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThrottledClickAction implements Function0 {
    public final int kind;
    public final ClockSource clock;
    public final Function1 onValue;
    public final boolean value;

    public ThrottledClickAction(ClockSource clockSource, Function1 function1, boolean z, int i) {
        this.kind = i;
        this.clock = clockSource;
        this.onValue = function1;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                long jCurrentTimeMillis = System.currentTimeMillis();
                ClockSource clockSource = this.clock;
                // The comparison is strictly greater. With the last tap stored at 1000 ms, a tap
                // at 1400 is dropped, while one at 1401 goes through and becomes the new
                // reference.
                if (jCurrentTimeMillis - clockSource.getLongValue() > 400) {
                    // The time is stored before the callback runs, so a tap triggered while
                    // onValue is still running is already measured against this one.
                    clockSource.setLongValue(jCurrentTimeMillis);
                    // onValue receives the negation of the captured value, for example false when
                    // value is true. The field is final, so every accepted tap on this instance
                    // sends the same result.
                    this.onValue.invoke(Boolean.valueOf(!this.value));
                    break;
                }
                break;
            case 1:
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                ClockSource clockSource2 = this.clock;
                // Kind 1 differs from kind 0 only in its longer 750 ms gap.
                if (jCurrentTimeMillis2 - clockSource2.getLongValue() > 750) {
                    clockSource2.setLongValue(jCurrentTimeMillis2);
                    this.onValue.invoke(Boolean.valueOf(!this.value));
                    break;
                }
                break;
            case 2:
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                ClockSource clockSource3 = this.clock;
                if (jCurrentTimeMillis3 - clockSource3.getLongValue() > 400) {
                    clockSource3.setLongValue(jCurrentTimeMillis3);
                    // Kind 2 passes value as is instead of negating it.
                    this.onValue.invoke(Boolean.valueOf(this.value));
                    break;
                }
                break;
            case 3:
                long jCurrentTimeMillis4 = System.currentTimeMillis();
                ClockSource clockSource4 = this.clock;
                if (jCurrentTimeMillis4 - clockSource4.getLongValue() > 400) {
                    clockSource4.setLongValue(jCurrentTimeMillis4);
                    this.onValue.invoke(Boolean.valueOf(!this.value));
                    break;
                }
                break;
            default:
                long jCurrentTimeMillis5 = System.currentTimeMillis();
                ClockSource clockSource5 = this.clock;
                if (jCurrentTimeMillis5 - clockSource5.getLongValue() > 400) {
                    clockSource5.setLongValue(jCurrentTimeMillis5);
                    this.onValue.invoke(Boolean.valueOf(this.value));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
