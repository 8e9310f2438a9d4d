/*
 * Resumes MediaPageLoader.loadAlbums. invokeSuspend saves the delivered value in result, sets the
 * sign bit of label and calls loadAlbums again with this continuation.
 */
package app.coroutine;

import mn.c_2;

public final class AlbumTaskContinuation extends c_2 {
    public Object result;
    public int label;
    public final MediaPageLoader loader;

    public AlbumTaskContinuation(MediaPageLoader mediaPageLoader, c_2 continuation) {
        super(continuation);
        this.loader = mediaPageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadAlbums(this);
    }
}
