package functions.arity;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;

/**
 * Four-argument function. Arguments and result are untyped, so callers cast them.
 */
public interface QuadArgFunction<P1, P2, P3, P4, R> extends FunctionBase<R>, Function4<P1, P2, P3, P4, R> {
    public abstract Object apply4(Object obj, Object obj2, Object obj3, Object obj4);

    /** Kotlin's Function4 (a composable lambda's body is called through it) is apply4. */
    @SuppressWarnings("unchecked")
    @Override
    default R invoke(P1 obj, P2 obj2, P3 obj3, P4 obj4) {
        return (R) apply4(obj, obj2, obj3, obj4);
    }

    @Override
    default int getArity() {
        return 4;
    }
}
