package functions.arity;

import kotlin.jvm.internal.FunctionBase;

/**
 * Function of three untyped arguments returning an untyped result.
 */
public interface TripleArgFunction extends FunctionBase {

    Object invoke(Object p1, Object p2, Object p3);
}
