/*
 * Holds surface state for a CodecEncoder: a lock, a set of pending items, and an executor,
 * listener and Surface, which the constructor leaves null.
 */
package app.dispatch6;

import android.view.Surface;

import app.concurrent.Disposable;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class SurfaceSession implements InterstitialManager {

    public final CodecEncoder owner;
    public final Object lock;
    public final HashSet pending;
    public Executor executor;
    public Disposable listener;
    public Surface surface;

    public SurfaceSession(CodecEncoder owner) {
        this.owner = owner;
        this.lock = new Object();
        this.pending = new HashSet();
    }
}
