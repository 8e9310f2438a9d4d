/*
 * A kotlin ContinuationImpl for MediaSyncManager.getCategories. Resuming stores the value in
 * result, sets the sign bit of label and calls getCategories again with this object. categories is
 * the only other slot it declares.
 */
package app.coroutine;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListRepositoryContinuation extends ContinuationImpl {
    public List categories;
    public Object result;
    public int label;
    public final MediaSyncManager manager;

    public ListRepositoryContinuation(MediaSyncManager mediaSyncManager, Continuation continuation) {
        super(continuation);
        this.manager = mediaSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.getCategories(this);
    }
}
