/*
 * Pairs a mutable state with a coroutine context, so one object serves both as the state and as a
 * CoroutineScope; reads and writes go straight to the wrapped state.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class ContextualState implements MutableState, CoroutineScope {
    /**
     * Only returned as the scope's context; getValue and setValue do not use it.
     */
    public final CoroutineContext context;
    public final MutableState state;

    public ContextualState(MutableState mutableState, CoroutineContext context) {
        this.state = mutableState;
        this.context = context;
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final void setValue(Object obj) {
        this.state.setValue(obj);
    }
}
