/*
 * Delivers the current result of a ResultSource to an optional callback as a suspend lambda, gated
 * by an enabled flag. create copies the three captured values into a new instance per run, and
 * invoke runs invokeSuspend once.
 */
package app.ui.editor;

import app.coroutine.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.source.ResultSource;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackCoroutine extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final Function1 callback;
    public final ResultSource source;

    public CallbackCoroutine(boolean enabled, Function1 callback, ResultSource source, Continuation2 completion) {
        super(2, completion);
        this.enabled = enabled;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        Function1 callback = this.callback;
        ResultSource source = this.source;
        return new CallbackCoroutine(enabled, callback, source, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) { return ((CallbackCoroutine) create((CoroutineScope) o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Nothing happens when the flag is off or no callback was given; in both cases the run
        // still completes with Unit.
        if (enabled) {
            Function1 callback = this.callback;
            if (callback != null) {
                // The result is read at run time, not at construction, so the callback sees the
                // source's value when the coroutine executes.
                callback.invoke(source.getResult());
            }
        }
        return Unit.INSTANCE;
    }
}
