/*
 * Coroutine context element whose default key is the shared empty-marker key, so implementations
 * share one context slot; apply runs a block with a continuation.
 */
package app.dispatch;

import app.continuation.Continuation2;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface ElementKeyed extends CoroutineContext.Element {
    @Override
    default CoroutineContext.Key getKey() {
        return EmptyMarker.KEY;
    }

    Object apply(Function1 block, Continuation2 continuation);
}
