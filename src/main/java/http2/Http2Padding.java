/*
 * Computes how many bytes of an HTTP/2 frame are real data once the padding is removed, and
 * rejects padding that does not fit.
 */
package http2;

import java.io.IOException;

import strings.ComposeLayoutHelper;

public abstract class Http2Padding {
    public static final int dataLengthWithoutPadding(int dataLength, int flags, int paddingLength) throws IOException {
        // Flag bit 8 reserves one byte for the padding length.
        int remaining = dataLength - ((flags & 8) != 0 ? 1 : 0);
        // With dataLength 10, flags 8 and padding 3, remaining is 9 and 6 bytes of data are left.
        // Padding equal to remaining returns 0, and padding 10 would throw IOException.
        if (paddingLength <= remaining) {
            return remaining - paddingLength;
        }
        throw new IOException(ComposeLayoutHelper.formatPair(paddingLength, remaining, "PROTOCOL_ERROR padding ", " > remaining length "));
    }
}
