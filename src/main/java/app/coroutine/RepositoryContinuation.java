/*
 * Resumes the static MediaSyncManager.removeOrphanedMedia. The delivered value is kept in result,
 * label gets its sign bit, and the manager and this continuation are passed back. spilledValue is
 * its extra slot.
 */
package app.coroutine;

import mn.c_2;

public final class RepositoryContinuation extends c_2 {
    public Object spilledValue;
    public int label;
    public Object result;
    public final MediaSyncManager manager;

    public RepositoryContinuation(MediaSyncManager mediaSyncManager, c_2 continuation) {
        super(continuation);
        this.manager = mediaSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return MediaSyncManager.removeOrphanedMedia(this.manager, this);
    }
}
