/*
 * Combines two one-argument functions into one that calls first and then second with the same
 * value and returns Unit. Both kinds behave identically.
 */
package snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedFunction1 implements Function1 {
    public final int kind;
    public final Function1 first;
    public final Function1 second;

    public ChainedFunction1(Function1 first, Function1 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // If first throws, second is never called.
                this.first.invoke(value);
                this.second.invoke(value);
                return Unit.INSTANCE;
            default:
                this.first.invoke(value);
                this.second.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
