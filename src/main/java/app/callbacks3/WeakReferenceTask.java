/*
 * Runnable carrying a U0 and a WeakReference, which it passes together to R0.b when kind is 0 and
 * to R0.a for any other kind. The reference is handed over as is, not dereferenced here.
 */
package app.callbacks3;

import com.inmobi.media.R0;
import com.inmobi.media.U0;

import java.lang.ref.WeakReference;

public final class WeakReferenceTask implements Runnable {
    public final int kind;
    public final U0 source;
    public final WeakReference ref;
    public WeakReferenceTask(U0 source, WeakReference ref, int kind) {
        this.kind = kind;
        this.source = source;
        this.ref = ref;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                R0.b(this.source, this.ref);
            } break;
            default: {
                R0.a(this.source, this.ref);
            } break;
        }
    }
}
