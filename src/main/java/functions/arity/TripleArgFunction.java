package functions.arity;

import kotlin.jvm.internal.FunctionBase;

/**
 * Function of three untyped arguments returning an untyped result.
 */
public interface TripleArgFunction extends FunctionBase<Object>, kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    Object invoke(Object p1, Object p2, Object p3);

    // Kotlin's Function3 (a composable lambda's body is called through it): three arguments.
    @Override
    default int getArity() {
        return 3;
    }
}
