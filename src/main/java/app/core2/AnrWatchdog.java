/*
 * Background thread that watches the main looper: whenever lastTick is zero at the top of a loop
 * it posts the tick task to the main-thread handler, then sleeps one interval and samples the main
 * thread once per report cycle into the shared static lastInfo. When stallTime exceeds thresholdMs
 * and no debugger is attached or awaited, it passes lastInfo and stallTime to the listener, which
 * defaults to a shared StackTraceReporter, and clears stallTime. lastTick and reported are
 * volatile for cross-thread visibility; the tick task is built with a reference to this watchdog.
 */
package app.core2;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.Objects;

import app.core.TaskRunnable;
import stacktrace.StackTraceReporter;

public final class AnrWatchdog extends Thread {

    public static Pair  lastInfo;

    public static final StackTraceReporter DEFAULT = new StackTraceReporter();

    public final Handler mainHandler;

    public AnrListener   listener;
    public volatile long  lastTick;
    public volatile boolean reported;
    public long           lastPostTime;
    public long           stallTime;
    public final TaskRunnable  tickRunnable;
    public boolean        running;
    public final int     intervalMs;
    public final int     thresholdMs;

    public AnrWatchdog(int intervalMs, int thresholdMs) {
        this.mainHandler   = new Handler(Looper.getMainLooper());
        this.listener      = DEFAULT;
        this.lastTick      = 0L;
        this.reported      = false;
        this.lastPostTime  = 0L;
        this.stallTime     = 0L;
        this.tickRunnable    = new TaskRunnable(11, this);
        this.running       = true;
        this.intervalMs    = intervalMs;
        this.thresholdMs   = thresholdMs;
    }

    @Override
    public void run() {
        this.setName("|ANR-Ticker|");

        long interval = intervalMs;

        while (!isInterrupted() && running) {
            // Read before the increment, because afterwards lastTick is nonzero for any positive
            // interval; e.g. with intervalMs 500, lastTick 0 gives firstTick true, lastTick 500,
            // and one tick posted.
            boolean firstTick = (lastTick == 0L);

            lastTick += interval;

            if (firstTick) {
                lastPostTime = System.currentTimeMillis();
                mainHandler.post(tickRunnable);
            }

            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                // Interruption ends the thread at once, with no report.
                return;
            }

            if (lastTick != 0L && !reported) {
                // This loop only ever sets reported, so sampling happens once until something else
                // clears it.
                reported = true;

                ThreadInfo sample = ThreadSampler.sample("main", true);
                lastInfo = new Pair(sample.first, sample.second);
                Objects.toString(lastInfo);
            }

            if (thresholdMs < stallTime) {
                // While a debugger is attached or awaited, no report is sent and stallTime is left
                // as is.
                if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
                    reported = true;
                } else {
                    listener.onAnr(lastInfo, stallTime);
                    interval = intervalMs;
                    reported = true;
                    // A further report needs stallTime to pass thresholdMs again.
                    stallTime = 0L;
                }
            }
        }
    }
}
