/*
 * Suspension state for VideoPreloadViewModel.refreshPlayers: on resume it stores the result, sets
 * the sign bit of label and calls refreshPlayers again with itself. The source and value fields
 * give that method room to keep a Mutex and one other value across a suspension.
 */
package app.preload;

import kotlinx.coroutines.sync.Mutex;
import app.tasks.BaseContinuation;

public final class PresetStateContinuation extends BaseContinuation {

    public Mutex source;
    public Object value;
    public int label;
    public Object result;
    public final VideoPreloadViewModel owner;

    public PresetStateContinuation(VideoPreloadViewModel owner, BaseContinuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= -2147483648;
        return VideoPreloadViewModel.refreshPlayers(owner, this);
    }
}
