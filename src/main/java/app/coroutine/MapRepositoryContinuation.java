/*
 * Resumes the static MediaSyncManager.syncFavoriteStatus. It stores the value in result, sets
 * label's sign bit and passes the manager and itself. favoriteStatusMap is the LinkedHashMap slot
 * it declares.
 */
package app.coroutine;

import java.util.LinkedHashMap;

import mn.c_2;

public final class MapRepositoryContinuation extends c_2 {
    public LinkedHashMap favoriteStatusMap;
    public Object result;
    public int label;
    public final MediaSyncManager manager;

    public MapRepositoryContinuation(MediaSyncManager mediaSyncManager, c_2 continuation) {
        super(continuation);
        this.manager = mediaSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MediaSyncManager.syncFavoriteStatus(this.manager, this);
    }
}
