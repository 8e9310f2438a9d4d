/*
 * FunctionBase subtype whose implementations take six arguments through apply6 and return one
 * result.
 */
package functions.arity;

import kotlin.jvm.internal.FunctionBase;

public interface SextupleArgFunction extends FunctionBase {
    public abstract Object apply6(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
