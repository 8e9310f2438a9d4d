package functions.arity;

import kotlin.jvm.internal.FunctionBase;

/**
 * Four-argument function. Arguments and result are untyped, so callers cast them.
 */
public interface QuadArgFunction extends FunctionBase<Object>, kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    // Kotlin's Function4: apply4 is its invoke under the tree's name; an implementation gives one of the two.
    default Object apply4(Object obj, Object obj2, Object obj3, Object obj4) {
        return invoke(obj, obj2, obj3, obj4);
    }

    @Override
    default Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return apply4(obj, obj2, obj3, obj4);
    }
}
