/*
 * Defers one of three calls on an EncoderCallback until run executes, chosen by kind: 0 only
 * dereferences the owner, 1 hands it a new ServiceRegistrar built with 15, and any other value
 * calls finish.
 */
package app.dispatch6;

import android.media.MediaFormat;

import app.dispatch.ServiceRegistrar;

public final class ActionTask implements Runnable {

    public final int kind;
    public final EncoderCallback owner;

    public ActionTask(EncoderCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.getClass();
                return;
            case 1:
                ServiceRegistrar registrar = new ServiceRegistrar(15);
                owner.handle(registrar);
                return;
            default:
                owner.finish();
        }
    }

    /**
     * Always selects kind 1, so run passes a new registrar to handle.
     */
    public ActionTask(EncoderCallback owner, MediaFormat container) {
        this.kind = 1;
        this.owner = owner;

    }
}
