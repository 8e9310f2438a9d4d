/*
 * Resolver that computes its value once through a lazy holder built from the capture function and
 * ignores the attribute map passed in.
 */
package app.dispatch;

import app.core.LazyFactory;
import app.core.LazyHolder;
import kotlin.jvm.functions.Function0;

public final class LazyValue implements ValueResolver {
    public final LazyHolder lazy;

    public LazyValue(Function0 capture) {
        this.lazy = LazyFactory.create(capture);
    }

    @Override
    public final Object resolve(AttributeMap map) {
        return this.lazy.getValue();
    }
}
