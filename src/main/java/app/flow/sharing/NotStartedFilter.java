/*
 * Suspending predicate over SharingCommand values that yields true for every command except START.
 * WhileSubscribed passes one of these to ShareLauncher together with its upstream flow.
 */
package app.flow.sharing;

import kotlinx.coroutines.flow.SharingCommand;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotStartedFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public NotStartedFilter(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each call creates a new instance that keeps the command in its own value field, so each
        // run reads only the command it was created for.
        NotStartedFilter notStartedFilter = new NotStartedFilter(2, completion);
        notStartedFilter.value = obj;
        return notStartedFilter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NotStartedFilter) create((SharingCommand) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For example, START gives false, while any other command, such as STOP, gives true.
        return Boolean.valueOf(((SharingCommand) this.value) != SharingCommand.START);
    }
}
