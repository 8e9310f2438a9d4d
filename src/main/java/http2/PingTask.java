/*
 * Task that writes one HTTP/2 PING frame on a connection with the two stored payload values and
 * the ack flag set; if the write throws IOException, the whole connection is failed.
 */
package http2;

import java.io.IOException;

import concurrent.NamedRunnable;

public final class PingTask extends NamedRunnable {
    public final Http2Connection connection;
    public final int payload1;
    public final int payload2;

    public PingTask(String name, Http2Connection http2Connection, int payload1, int payload2) {
        super(name, true);
        this.connection = http2Connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public long runOnce() {
        try {
            this.connection.writer.ping(this.payload1, this.payload2, true);
            // -1L is returned on both paths, so the return value never differs between success and
            // failure.
            return -1L;
        } catch (IOException e) {
            this.connection.failConnection(e);
            return -1L;
        }
    }
}
