/*
 * Coroutine body that applies one Envelope to a shared StateHolder. A value that is not Pending is
 * stored as the holder's value. A Pending value either rethrows the error of a Failure, or emits a
 * new Marker to the producer and resets the holder to FlowUtils.UNSET. It runs to completion
 * without suspending.
 */
package app.flow.sharing;

import app.flow.internal.Envelope;
import app.flow.internal.FlowProducer;
import app.flow.internal.Failure;
import app.flow.internal.Pending;
import app.flow.util.FlowUtils;
import app.flow.util.Marker;
import app.functional.StateHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateUpdater extends SuspendLambda implements Function2 {
    public Object result;

    public final StateHolder state;
    public final FlowProducer collector;

    public StateUpdater(StateHolder state, FlowProducer flowProducer, Continuation continuation2) {
        super(2, continuation2);
        this.state = state;
        this.collector = flowProducer;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        StateUpdater stateUpdater = new StateUpdater(state, collector, completion);
        stateUpdater.result = obj;
        return stateUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The incoming envelope's value is rewrapped in a new Envelope before the instance that
        // runs is created.
        return ((StateUpdater) create(new Envelope(((Envelope) obj).value), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object obj2 = ((Envelope) this.result).value;
        boolean z = obj2 instanceof Pending;
        StateHolder stateHolder = this.state;
        if (!z) {
            stateHolder.value = obj2;
        }
        if (z) {
            // A Failure is examined only when the value is also a Pending; a Failure with a null
            // error is handled like any other Pending.
            Failure failure = obj2 instanceof Failure ? (Failure) obj2 : null;
            Throwable th = failure != null ? failure.error : null;
            if (th != null) {
                // The original throwable is rethrown unchanged, checked or not, and the holder
                // keeps its previous value.
                throw sneakyThrow(th);
            }
            // The Marker is emitted before the reset, so the producer is signalled while the
            // holder still has its previous value.
            this.collector.emit(new Marker());
            stateHolder.value = FlowUtils.UNSET;
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable escapes unchanged. The RuntimeException return
        // type only lets callers write throw; this method never returns normally.
        throw (T) thrown;
    }
}
