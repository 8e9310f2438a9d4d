/*
 * Box whose body is a 24-bit field from retryCount, followed by the aperture width and height.
 */
package app.core2;

import com.google.android.gms.internal.ads.Us;

import java.nio.ByteBuffer;

public class ClefBox
        extends BaseLoader {
    public final float apertureWidth;
    public final float apertureHeight;

    public ClefBox(Us boxType, int width, int height) {
        super(boxType);
        this.apertureWidth = width;
        this.apertureHeight = height;
    }

    public ClefBox(int apertureW, int apertureH) {
        super(new Us("clef"));
        this.apertureWidth = apertureW;
        this.apertureHeight = apertureH;
    }

    @Override
    public final void writeBody(ByteBuffer buffer) {
        // Only the low 24 bits of retryCount are kept, and the top byte is written as zero.
        buffer.putInt(this.retryCount & 0xffffff);
        // Dimensions are written as 16.16 fixed-point values.
        buffer.putInt((int)(this.apertureWidth * 65536.0f));
        buffer.putInt((int)(this.apertureHeight * 65536.0f));
    }
}
