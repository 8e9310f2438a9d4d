/*
 * Final ClefBox that offers only the constructor taking an explicit box type.
 */
package app.core2;

import com.google.android.gms.internal.ads.Us;

public final class DefaultClefBox
        extends ClefBox {
    public DefaultClefBox(Us boxType, int width, int height) {
        super(boxType, width, height);
    }
}
