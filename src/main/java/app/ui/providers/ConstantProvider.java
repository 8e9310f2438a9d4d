/*
 * Returns one of two shared singletons chosen by type: 0 yields PrimaryDefault.INSTANCE, any other
 * value SecondaryDefault.INSTANCE.
 */
package app.ui.providers;

import di.ValueFactory;

public final class ConstantProvider implements ValueFactory {

    public final int type;

    public ConstantProvider(int type) {
        this.type = type;
    }

    @Override // di.ValueFactory
    public final Object get() {
        switch (this.type) {
            case 0:
                return PrimaryDefault.INSTANCE;
            default:
                return SecondaryDefault.INSTANCE;
        }
    }
}
