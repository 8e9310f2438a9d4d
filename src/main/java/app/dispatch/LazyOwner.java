/*
 * Value provider with two modes chosen by the constructor. Mode 1 wraps a compute function, and
 * its bindings use the empty-marker instance as their equality policy. Mode 0 wraps an insert
 * predicate in an image preview view model, which then also serves as the resolver. In both modes
 * bindings pass true as the final flag.
 */
package app.dispatch;

import app.callbacks.DefaultProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyOwner extends ValueProvider {
    public final Object value;
    public final int mode;

    public LazyOwner(Function0 compute) {
        super(compute);
        this.mode = 1;
        // The empty-marker instance is stored here and later cast to Equality in createBinding.
        EmptyMarker policy = EmptyMarker.INSTANCE;
        this.value = policy;
    }

    @Override
    public final StateBinding createBinding(Object value) {
        switch (this.mode) {
            case 0:
                return new StateBinding(this, value, value == null, (Equality) null, true);
            default:
                return new StateBinding(this, value, value == null, (Equality) this.value, true);
        }
    }

    @Override
    public ValueResolver getResolver() {
        switch (this.mode) {
            case 0:
                return (ImagePreviewViewModel) this.value;
            default:
                return super.getResolver();
        }
    }

    public LazyOwner(Function1 canInsert) {
        // Mode 0 gives the superclass a DefaultProvider, but getResolver returns the view model
        // instead.
        super(new DefaultProvider(1));
        this.mode = 0;
        this.value = new ImagePreviewViewModel(canInsert);
    }
}
