/*
 * Abstract session contract. Subclasses supply the state queries, launching, transaction and
 * resume methods over GridLayoutResult scopes, flag updates, and listener and observer
 * registration. The attach, detach, pause and stop hooks default to no-ops. createEmptyMap returns
 * the shared empty default-level map, so subclasses that do not override it all get the same
 * instance.
 */
package app.dispatch;

import java.util.Set;

import app.lambdas3.SwitchLambda;
import androidx.compose.runtime.DerivedSnapshotState.ResultRecord;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class SessionBase {
    public abstract void cancel(GridLayoutResult scope);

    public abstract EnhanceEventContinuation createHandle(ObserveTransformationEventsCoroutine source);

    public AttributeMap createEmptyMap() {
        return Defaults.LEVEL;
    }

    public abstract void flush(GridLayoutResult scope);

    public abstract CoroutineContext getContext();

    public abstract long getDuration();

    public abstract BooleanStateBox getType();

    public abstract void launch(GridLayoutResult scope, Function2 block);

    /**
     * startTransaction and resume both produce a derived-state result record for a scope and a
     * ContentKey.
     */
    public abstract ResultRecord startTransaction(GridLayoutResult scope, ContentKey key, Function2 content);

    public abstract boolean isActive();

    public abstract boolean isClosed();

    public abstract boolean isPaused();

    public void onAttach(Composer2 recomposer) {
    }

    public void onDetach(Composer2 composer) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public abstract boolean isReady();

    public abstract void release(GridLayoutResult scope);

    public abstract ResultRecord resume(GridLayoutResult scope, ContentKey key, ResultRecord event);

    public abstract void setFlags(Set values);

    public abstract void setListener(SessionListener listener);

    public abstract Cancellable subscribe(SwitchLambda observer);
}
