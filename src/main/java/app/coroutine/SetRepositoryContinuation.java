/*
 * Resumes the static MediaSyncManager.addNewMedia. It stores the value in result, ORs
 * Integer.MIN_VALUE into label and passes the manager and itself. validPaths is the Set slot it
 * declares.
 */
package app.coroutine;

import java.util.Set;

import mn.c_2;

public final class SetRepositoryContinuation extends c_2 {
    public final MediaSyncManager manager;
    public Set validPaths;
    public Object result;
    public int label;

    public SetRepositoryContinuation(MediaSyncManager mediaSyncManager, c_2 continuation) {
        super(continuation);
        this.manager = mediaSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MediaSyncManager.addNewMedia(this.manager, this);
    }
}
