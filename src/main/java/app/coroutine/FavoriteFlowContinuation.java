/*
 * Resumes MediaCategoryRefreshCheck.refreshFavorites. invokeSuspend keeps the delivered value in
 * result and sets the sign bit of label.
 */
package app.coroutine;

import mn.c_2;

public final class FavoriteFlowContinuation extends c_2 {
    public Object firstArg;
    public Object secondArg;
    public Object result;
    public int label;
    public final MediaCategoryRefreshCheck refreshCheck;

    public FavoriteFlowContinuation(MediaCategoryRefreshCheck mediaCategoryRefreshCheck, c_2 continuation) {
        super(continuation);
        this.refreshCheck = mediaCategoryRefreshCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // It then calls refreshFavorites again with null leading arguments, so this continuation
        // is its only non-null input.
        return this.refreshCheck.refreshFavorites(null, null, this);
    }
}
