/*
 * Runnable that, when run, calls one of two p0.a overloads with the stored host, target,
 * timestamp, force flag and config. Kind 0 treats the target as a View, and any other kind treats
 * it as an Activity.
 */
package app.callbacks3;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.dc_2;
import com.inmobi.media.p0;

public final class KeyEventTask implements Runnable {
    public final int kind;
    public final p0 host;
    public final KeyEvent.Callback target;
    public final long timestamp;
    public final boolean force;
    public final dc_2 config;
    public KeyEventTask(p0 host, KeyEvent.Callback target, long timestamp, boolean force, dc_2 config, int kind) {
        this.kind = kind;
        this.host = host;
        this.target = target;
        this.timestamp = timestamp;
        this.force = force;
        this.config = config;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The overload is picked at compile time by this cast, so the target's runtime
                // class must agree with kind.
                p0.a(this.host, (View)this.target, this.timestamp, this.force, this.config);
            } break;
            default: {
                // A View target stored with a non-zero kind fails here with ClassCastException,
                // since it is cast to Activity.
                p0.a(this.host, (Activity)this.target, this.timestamp, this.force, this.config);
            } break;
        }
    }
}
