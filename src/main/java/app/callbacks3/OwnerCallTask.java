/*
 * Runnable bound to one O1 object that calls one of five static O1 methods on it when run, chosen
 * by kind: 0 calls d, 1 calls c, 2 calls e, 3 calls g, and any other value calls f.
 */
package app.callbacks3;

import com.inmobi.media.O1;

public final class OwnerCallTask implements Runnable {
    public final int kind;
    public final O1 target;
    public OwnerCallTask(O1 host, int kind) {
        this.kind = kind;
        this.target = host;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                O1.d(this.target);
            } break;
            case 1: {
                O1.c(this.target);
            } break;
            case 2: {
                O1.e(this.target);
            } break;
            case 3: {
                O1.g(this.target);
            } break;
            default: {
                O1.f(this.target);
            } break;
        }
    }
}
