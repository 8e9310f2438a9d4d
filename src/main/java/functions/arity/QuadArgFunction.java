package functions.arity;

import kotlin.jvm.internal.FunctionBase;

/**
 * Four-argument function. Arguments and result are untyped, so callers cast them.
 */
public interface QuadArgFunction extends FunctionBase {
    public abstract Object apply4(Object obj, Object obj2, Object obj3, Object obj4);
}
