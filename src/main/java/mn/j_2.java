// Kotlin's suspend-lambda base class (kotlin.coroutines.jvm.internal.SuspendLambda) under the shrunk
// name the lowered Java coroutines extend. It takes a type parameter only so that a subclass naming it
// raw (`extends mn.j_2 implements Function2`) sees its supertypes erased, as the raw Function2 needs.
package mn;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class j_2<T> extends SuspendLambda {
    public j_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
