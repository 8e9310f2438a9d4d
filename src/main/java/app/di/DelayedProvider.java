/*
 * Supplies one of two objects from get, chosen by the kind fixed at construction; ScopeHolder
 * creates one instance per kind and wraps each with rm.a_2.b.
 */
package app.di;

import app.navigation.screens.PurchaseGraphConfig;

import services.ServiceProvider;

import premium.PremiumSource;

import premium2.PremiumStatus;

public final class DelayedProvider implements rm.c_2 {

    public final AppModule context;
    public final ScopeHolder owner;
    public final int kind;

    public DelayedProvider(AppModule context, ScopeHolder owner, int kind) {
        this.context = context;
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kind 0 returns a new nm.h_2, and kind 1 a new PurchaseGraphConfig built from the module's
     * graph factory and the owner's premium handler. Any other kind throws AssertionError carrying
     * that number, so a new kind needs its own branch here.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) throw new AssertionError(kind);
            return new PurchaseGraphConfig(
                (ServiceProvider) context.graphFactoryProvider.get(),
                new PremiumSource((PremiumStatus) owner.context.premiumHandler.get())
            );
        }
        return new nm.h_2();
    }
}
