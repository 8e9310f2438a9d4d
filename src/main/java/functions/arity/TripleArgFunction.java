package functions.arity;

import kotlin.jvm.functions.Function3;

/**
 * Function of three arguments (Kotlin's Function3).
 */
public interface TripleArgFunction<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
