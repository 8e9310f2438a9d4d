/*
 * Holds a ThumbnailCache and a Runnable; run asks the cache's handler to remove that Runnable
 * through removeCallbacks.
 */
package ui.util;

import coroutines.ProcessContinuation;

public final class RemoveCallbackTask implements ProcessContinuation {
    public final ThumbnailCache view;
    public final Runnable callback;

    public RemoveCallbackTask(ThumbnailCache view, Runnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.view.handler.removeCallbacks(callback);
    }
}
