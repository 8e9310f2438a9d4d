/*
 * Resumes MediaPageLoader.loadAlbumPage. invokeSuspend records the delivered value in result, sets
 * the sign bit of state and calls the loader again with itself.
 */
package app.coroutine;

import mn.c_2;

public final class AlbumFlowContinuation extends c_2 {
    public Object firstArg;
    public Object secondArg;
    public Object spilledValue;
    public int spilledIndex;
    public Object result;
    public int state;
    public final MediaPageLoader loader;

    public AlbumFlowContinuation(MediaPageLoader mediaPageLoader, c_2 continuation) {
        super(continuation);
        this.loader = mediaPageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // On resume both leading arguments are null, so this object is the only non-null argument.
        return this.loader.loadAlbumPage(null, null, this);
    }
}
