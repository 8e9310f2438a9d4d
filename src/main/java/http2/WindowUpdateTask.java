/*
 * Task that sends an HTTP/2 WINDOW_UPDATE for streamId with the stored increment. An IOException
 * from the writer fails the entire connection, and -1L is returned on both paths.
 */
package http2;

import java.io.IOException;

import concurrent.NamedRunnable;

public final class WindowUpdateTask extends NamedRunnable {
    public final Http2Connection connection;
    public final long increment;
    public final int streamId;

    public WindowUpdateTask(String name, Http2Connection http2Connection, int streamId, long increment) {
        super(name, true);
        this.connection = http2Connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public long runOnce() {
        try {
            this.connection.writer.windowUpdate(this.streamId, this.increment);
            return -1L;
        } catch (IOException e) {
            this.connection.failConnection(e);
            return -1L;
        }
    }
}
