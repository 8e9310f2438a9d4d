/*
 * Function0 wrapper that runs $action only when more than $intervalMillis milliseconds separate
 * System.currentTimeMillis() from timer.h(). Before running the action, it passes the current time
 * to timer.i.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledAction implements Function0 {
    public final Function0 $action;
    public final long $intervalMillis;
    public final a3.r1_2 $timer;

    public ThrottledAction(long j, Function0 function0, a3.r1_2 timer) {
        this.$intervalMillis = j;
        this.$action = function0;
        this.$timer = timer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long currentTimeMillis = System.currentTimeMillis();
        a3.r1_2 timer = this.$timer;
        // The test is strictly greater: with an interval of 500 and timer.h() at 1000, a call at
        // 1500 is skipped and a call at 1501 runs.
        if (currentTimeMillis - timer.h() > this.$intervalMillis) {
            timer.i(currentTimeMillis);
            this.$action.invoke();
        }
        return Unit.INSTANCE;
    }
}
