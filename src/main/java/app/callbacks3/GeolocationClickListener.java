/*
 * Dialog click listener that passes a stored geolocation permission callback and origin, plus the
 * dialog and the clicked button, to rc_2.a when kind is 0 and to rc_2.b for any other kind.
 */
package app.callbacks3;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.rc_2;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GeolocationPermissions.Callback permissions;
    public final String origin;
    /**
     * Nothing is checked here; a null callback or origin is passed straight through to the
     * handler.
     */
    public GeolocationClickListener(GeolocationPermissions.Callback permissions, String origin, int kind) {
        this.kind = kind;
        this.permissions = permissions;
        this.origin = origin;
    }
    @Override
    public final void onClick(DialogInterface host, int which) {
        switch (this.kind) {
            case 0: {
                rc_2.a(this.permissions, this.origin, host, which);
            } break;
            default: {
                rc_2.b(this.permissions, this.origin, host, which);
            } break;
        }
    }
}
