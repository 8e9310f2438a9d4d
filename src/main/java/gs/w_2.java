/*
 * A response body that carries only a content type and a length. source() always throws
 * IllegalStateException, so the metadata can be read but any attempt to read the body fails.
 */
package gs;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class w_2 extends ResponseBody {
    public final MediaType a;
    public final long b;

    public w_2(MediaType contentType, long contentLength) {
        this.a = contentType;
        this.b = contentLength;
    }

    @Override
    public final MediaType contentType() {
        MediaType type;
        type = this.a;
        return type;
    }

    @Override
    public final long contentLength() {
        long length;
        length = this.b;
        return length;
    }

    @Override
    public final BufferedSource source() {
        IllegalStateException error;
        error = new IllegalStateException("Cannot read raw response body of a converted body.");
        throw error;
    }
}
