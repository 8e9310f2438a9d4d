/*
 * Value provider whose bindings have no equality policy and a false final flag, and which record
 * whether the value is null.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

public final class EagerOwner extends ValueProvider {
    public EagerOwner(Function0 compute) {
        super(compute);
    }

    @Override
    public final StateBinding createBinding(Object value) {
        return new StateBinding(this, value, value == null, (Equality) null, false);
    }
}
