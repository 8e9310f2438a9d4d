/*
 * Continuation state for the suspending PlayerPoolViewModel.syncPlayers. On resume it stores the
 * value, sets the sign bit of the label and calls syncPlayers again with itself, so that call can
 * tell it is being resumed.
 */
package app.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import locks.SyncLock;

public final class PlayerSuspendContinuation extends ContinuationImpl {
    public Object result;
    public SyncLock continuationScope;
    public Object resultValue;
    public int label;
    public final PlayerPoolViewModel owner;

    public PlayerSuspendContinuation(PlayerPoolViewModel playerPoolViewModel, ContinuationImpl completion) {
        super(completion);
        this.owner = playerPoolViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.resultValue = value;
        this.label |= Integer.MIN_VALUE;
        return PlayerPoolViewModel.syncPlayers(this.owner, this);
    }
}
