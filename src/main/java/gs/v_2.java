/*
 * Wraps a response body so that reads go through a u_2 built over the delegate's source. The
 * buffered source is made once by qo.b_2.e in the constructor, and source() returns that same
 * instance every time. contentType, contentLength and close pass straight to the wrapped body.
 */
package gs;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class v_2 extends ResponseBody {
    public final wr.b0_2 b;
    public IOException c;
    public final ResponseBody a;

    public v_2(ResponseBody delegate) {
        this.a = delegate;
        this.b = qo.b_2.e(new u_2(this, delegate.source()));
    }

    @Override
    public final MediaType contentType() {
        MediaType type;
        type = this.a.contentType();
        return type;
    }

    @Override
    public final long contentLength() {
        long length;
        length = this.a.contentLength();
        return length;
    }

    @Override
    public final BufferedSource source() {
        wr.b0_2 source;
        source = this.b;
        return source;
    }

    @Override
    public final void close() {
        this.a.close();
    }
}
