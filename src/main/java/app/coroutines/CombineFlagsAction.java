/*
 * A suspend lambda over four Boolean arguments plus a continuation. invoke unboxes the four
 * values, copies them into a fresh instance and runs its invokeSuspend at once. That instance
 * returns (A or B or C) and D, boxed as a Boolean. It never suspends, so the combined value is
 * returned directly.
 */
package app.coroutines;

import app.encoding.AbstractEncoder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

/**
 * Yields whether any of the first three flags is set while the fourth one is set too.
 */
public final class CombineFlagsAction extends continuationimpl.SuspendLambda implements Function5 {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;

    public CombineFlagsAction(int arity, continuations.Continuation continuation) {
        super(arity, continuation);
    }

    @Override // continuationimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AbstractEncoder.throwOnFailure(obj);
        // Example: flags false, true, false with flagD true yield true. Any combination with flagD
        // false yields false, as does all three first flags false.
        return Boolean.valueOf((this.flagA || this.flagB || this.flagC) && this.flagD);
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        boolean first = ((Boolean) obj).booleanValue();
        boolean second = ((Boolean) obj2).booleanValue();
        boolean third = ((Boolean) obj3).booleanValue();
        boolean fourth = ((Boolean) obj4).booleanValue();
        continuations.Continuation continuation = (continuations.Continuation) obj5;
        // A new instance per call keeps separate invocations from sharing flag fields. Arity 5
        // matches the four values plus the continuation.
        CombineFlagsAction combineFlagsAction = new CombineFlagsAction(5, continuation);
        combineFlagsAction.flagA = first;
        combineFlagsAction.flagB = second;
        combineFlagsAction.flagC = third;
        combineFlagsAction.flagD = fourth;
        return combineFlagsAction.invokeSuspend(Unit.INSTANCE);
    }
}
