/*
 * A callback bound to a GridLayoutResult and a coroutine scope that starts PageAdvanceJob
 * coroutines. Kinds 0 and 2 launch a job of kind 0 only if the state can scroll forward. Kinds 1
 * and 3 launch a job of kind 1 only if it can scroll backward. These four return a Boolean telling
 * whether a job was launched. Any other kind, such as the 4 set by the two-argument constructor,
 * launches a job of kind 4 unconditionally and returns Unit.
 */
package app.layout;

import async.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches a {@link PageAdvanceJob} on the scope; kinds 0 to 3 first check whether the state allows it.
 */
public final class DeferredAction implements Function0 {
    public final GridLayoutResult state;
    public final CoroutineScope scope;
    public final int actionId;

    public DeferredAction(GridLayoutResult state, CoroutineScope scope, int actionId) {
        this.actionId = actionId;
        this.state = state;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                if (this.state.canScrollForward()) {
                    CoroutineLauncher.launch(this.scope, null, null, new PageAdvanceJob(this.state, null, 0), 3);
                    // True only means a job was launched, not that the page has already moved.
                    return true;
                }
                // When the state cannot scroll this way, no job starts and false is returned.
                return false;
            case 1:
                if (this.state.canScrollBackward()) {
                    CoroutineLauncher.launch(this.scope, null, null, new PageAdvanceJob(this.state, null, 1), 3);
                    return true;
                }
                return false;
            case 2:
                if (this.state.canScrollForward()) {
                    CoroutineLauncher.launch(this.scope, null, null, new PageAdvanceJob(this.state, null, 0), 3);
                    return true;
                }
                return false;
            case 3:
                if (this.state.canScrollBackward()) {
                    CoroutineLauncher.launch(this.scope, null, null, new PageAdvanceJob(this.state, null, 1), 3);
                    return true;
                }
                return false;
            default:
                CoroutineLauncher.launch(this.scope, null, null, new PageAdvanceJob(this.state, null, 4), 3);
                return Unit.INSTANCE;
        }
    }

    public DeferredAction(CoroutineScope scope, GridLayoutResult state) {
        this.actionId = 4;
        this.scope = scope;
        this.state = state;
    }
}
