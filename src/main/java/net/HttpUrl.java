/*
 * An immutable URL value built from a parsed Payload, with the scheme in data, the host in extra
 * and the port in count. Equality, hash and text all come from the payload's toString.
 */
package net;

import app.media.parse.Payload;

public final class HttpUrl {
    public final String url;
    public final String host;
    public final int port;

    public HttpUrl(Payload payload) {
        String scheme = (String) payload.data;
        host = (String) payload.extra;
        int port = payload.count;

        // Fall back to the scheme's default port when none was given
        port = port != -1 ? port : scheme.equals("http") ? 80
                : scheme.equals("https") ? 443
                : -1;

        // A scheme other than http or https with no port keeps -1; for example, ftp with count -1
        // stores -1.
        this.port = port;
        url = payload.toString();
    }

    /**
     * Returns the value of one hex digit in either letter case, for example 'b' or 'B' gives 11,
     * or -1 for any other character.
     */
    public static int hexDigitToInt(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof HttpUrl && ((HttpUrl) other).url.equals(url);
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        return url;
    }
}
