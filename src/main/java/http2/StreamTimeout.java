/*
 * Timeout for one HTTP/2 stream. When the timer fires, the stream is cancelled and, unless an
 * earlier ping is still unanswered, a ping is scheduled on the connection. checkTimeout turns an
 * expired timer into SocketTimeoutException when the guarded operation exits.
 */
package http2;

import java.net.SocketTimeoutException;

import okio.AsyncTimeout;
import concurrent.TaskRunner;
import kotlin.Unit;
import tasks.ConnectionPingTask;

public final class StreamTimeout extends AsyncTimeout {
    public final Http2Stream stream;

    public StreamTimeout(Http2Stream stream) {
        this.stream = stream;
    }

    @Override
    public final void timedOut() {
        this.stream.close(ErrorCode.CANCEL);
        Http2Connection http2Connection = this.stream.connection;
        synchronized (http2Connection) {
            long ackCount = http2Connection.ackCount;
            long pingCount = http2Connection.pingCount;
            // Fewer acks than pings means a ping is still outstanding, so no second one is queued;
            // for example, pingCount 3 with ackCount 2 returns here.
            if (ackCount < pingCount) {
                return;
            }
            http2Connection.pingCount = pingCount + 1L;
            // Sets the next ping deadline one second (1,000,000,000 ns) from now.
            http2Connection.nextPingNs = System.nanoTime() + 1000000000;
            Unit unit = Unit.INSTANCE;
        }
        TaskRunner taskRunner = http2Connection.taskRunner;
        String name = com.google.android.gms.internal.ads.a_2.j(new StringBuilder(), http2Connection.name, " ping");
        // The ping is scheduled with zero delay after the lock is released, so the connection's
        // monitor is not held while the task is queued.
        taskRunner.schedule(new ConnectionPingTask(name, http2Connection, 3), 0L);
    }

    public final void checkTimeout() {
        try {
            // exit() reports whether the timer had fired. The catch passes that exception, and any
            // other throwable, on unchanged through rethrow.
            if (exit()) {
                throw new SocketTimeoutException("timeout");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
