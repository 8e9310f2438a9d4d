/*
 * An immutable value holding a scale, a packed offset and a packed content size. equals and
 * hashCode both use exactly those three fields. zeroOffset is computed in the constructor but
 * takes part in neither equality, hashing nor toString.
 */
package app.player;

import app.util2.DataHelpers;

public final class ZoomableBoxState {
    public final float scale;
    public final long offset;
    public final long contentSize;
    public final long zeroOffset;

    public ZoomableBoxState(long offset, long contentSize, float scale) {
        this.scale = scale;
        this.offset = offset;
        this.contentSize = contentSize;
        this.zeroOffset = p0.m_2.h(0.0f, 0.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ZoomableBoxState)) {
                return false;
            }
            ZoomableBoxState zoomableBoxState = (ZoomableBoxState) obj;
            // Float.compare treats two NaN scales as equal and tells 0.0f apart from -0.0f, unlike
            // ==. The offset and size are compared through o0.b_2.c and f1.l_2.a on their packed
            // longs.
            if (Float.compare(this.scale, zoomableBoxState.scale) != 0 || !o0.b_2.c(this.offset, zoomableBoxState.offset) || !f1.l_2.a(this.contentSize, zoomableBoxState.contentSize)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the scale hash, times 31, with the offset through DataHelpers.hashCombineLong,
        // then adds the content size hash, so equal states always produce equal hashes.
        return Long.hashCode(this.contentSize) + DataHelpers.hashCombineLong(Float.hashCode(this.scale) * 31, 31, this.offset);
    }

    @Override
    public final String toString() {
        String offsetText = o0.b_2.j(this.offset);
        String contentSizeText = f1.l_2.b(this.contentSize);
        return X0.l_2.o(new StringBuilder("ZoomableBoxScopeImpl(scale=").append(this.scale).append(", offset=")
                .append(offsetText).append(", contentSize="), contentSizeText, ")");
    }
}
