/*
 * Creates two rm.c_2 providers over DelayedProvider kinds 0 and 1, each wrapped by rm.a_2.b with
 * this holder as owner.
 */
package app.di;

public final class ScopeHolder implements om.a_2, om.e_2, qm.a_2 {

    /**
     * Field initializers run before the constructor body, so self already refers to this object
     * when it is handed to DelayedProvider, and kind 1 later reads context through it.
     */
    public final ScopeHolder self = this;

    public final AppModule context;
    public final rm.c_2 defaultProvider;
    public final rm.c_2 purchaseGraphProvider;

    public ScopeHolder(AppModule context) {
        this.context = context;
        defaultProvider = rm.a_2.b(new DelayedProvider(context, self, 0));
        purchaseGraphProvider = rm.a_2.b(new DelayedProvider(context, self, 1));
    }
}
