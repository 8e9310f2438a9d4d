/*
 * Suspend-state holder for UiHelpers.normalizeTagsSuspend: on resumption it records the result,
 * sets the sign bit of label, and calls that function again with itself as the continuation.
 */
package app.content.actions;

import app.continuations.Continuation2;

import app.suspend.BaseContinuation;

import app.ui.util.UiHelpers;

import java.util.List;

public final class PresetSyncContinuation extends BaseContinuation {
    /**
     * The fields below hold the state that normalizeTagsSuspend keeps between suspensions.
     */
    public ParamHolder store;
    public long id;
    public Object result;
    public List ids;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return UiHelpers.normalizeTagsSuspend(null, 0L, null, null, null, this);
    }

    public PresetSyncContinuation(Continuation2 continuation) {
        super(continuation);
    }
}
