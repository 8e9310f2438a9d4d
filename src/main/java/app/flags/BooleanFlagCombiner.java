/*
 * Suspending combiner for three boolean flags, with a mode chosen at construction that selects the
 * rule. Mode 0 yields true when any flag is set. Any other mode yields true when the first or
 * second flag is set and the third is set too. invoke never runs the receiving instance: it builds
 * a fresh combiner with arity 4 and the matching rule, copies the three booleans into it and
 * evaluates it at once without suspending.
 */
package app.flags;

import kotlin.coroutines.Continuation;

import functions.arity.QuadArgFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BooleanFlagCombiner extends SuspendLambda implements QuadArgFunction {
    public final int mode;
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;

    public BooleanFlagCombiner(int n, Continuation continuation, int n2) {
        super(n, continuation);
        this.mode = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        int n = this.mode;
        // Unboxing throws NullPointerException if any of the first three arguments is null, and
        // the fourth must be a Continuation.
        boolean bl = (Boolean)object;
        boolean bl2 = (Boolean)object2;
        boolean bl3 = (Boolean)object3;
        Continuation continuation = (Continuation)object4;
        switch (n) {
            case 0: {
                BooleanFlagCombiner combiner = new BooleanFlagCombiner(4, continuation, 0);
                combiner.flagOne = bl;
                combiner.flagTwo = bl2;
                combiner.flagThree = bl3;
                return combiner.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                BooleanFlagCombiner combiner = new BooleanFlagCombiner(4, continuation, 1);
                combiner.flagOne = bl;
                combiner.flagTwo = bl2;
                combiner.flagThree = bl3;
                return combiner.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0: {
                ResultKt.throwOnFailure(object);
                boolean bl = this.flagOne;
                boolean bl2 = this.flagTwo;
                boolean bl3 = this.flagThree;
                object = false;
                // Example: false, false, true gives true, while all three false gives false.
                if (bl || bl2 || bl3) {
                    object = true;
                }
                return object;
            }
            default: {
                ResultKt.throwOnFailure(object);
                boolean bl = this.flagOne;
                boolean bl4 = this.flagTwo;
                boolean bl5 = this.flagThree;
                object = false;
                // Example: true, false, true gives true, but true, true, false gives false because
                // the third flag is required.
                if ((bl || bl4) && bl5) {
                    object = true;
                }
                return object;
            }
        }
    }
}
