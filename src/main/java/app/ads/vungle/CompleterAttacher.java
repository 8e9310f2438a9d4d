/*
 * Schedules a capture-option update for a GlExecutor. attachCompleter hands the emitter to a new
 * OptionsUpdateRunnable, queues it on the owner's threadFuture queue and returns a label for the
 * operation. kind 0 queues runnable case 1 and returns the add label; any other kind queues case 0
 * and returns the clear label.
 */
package app.ads.vungle;

import app.ui.helpers.SequentialQueue;

import callback.CompleterResolver;
import callback.ValueEmitter;

/** Queues an options update on the owner's executor and returns the name of the operation. */
public final class CompleterAttacher implements CompleterResolver {

    public final int kind;
    public final GlExecutor owner;

    public CompleterAttacher(GlExecutor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object attachCompleter(ValueEmitter emitter) {
        switch (kind) {
            case 0:
                {
                    GlExecutor owner = this.owner;
                    ((SequentialQueue) owner.threadFuture).execute(new OptionsUpdateRunnable(owner, emitter, 1));
                    return "addCaptureRequestOptions";
                }
            default:
                {
                    GlExecutor owner = this.owner;
                    ((SequentialQueue) owner.threadFuture).execute(new OptionsUpdateRunnable(owner, emitter, 0));
                    return "clearCaptureRequestOptions";
                }
        }
    }
}
