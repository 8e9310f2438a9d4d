/*
 * Abstract Mp4Box variant adding a retry counter; the packet passes straight to the parent.
 */
package app.core2;

import com.google.android.gms.internal.ads.Us;

public abstract class BaseLoader extends Mp4Box {
    public int retryCount;

    public BaseLoader(Us packet) {
        super(packet);
    }
}
