/*
 * Holds the app component and two wrapped SwitchingProviders, at indexes 0 and 1, built with 0 as
 * last argument where AppComponent2 passes 1; self always refers to this instance.
 */
package app.di2;

import scopes.ComponentBuilderMarker;
import scopes.ComponentFactoryMarker;

import components.ComponentMarker;

import providers.AdManagerProvider;
import com.google.firebase.inject.Provider;

public final class ScopedComponent implements ComponentBuilderMarker, ComponentFactoryMarker, ComponentMarker {
    public final AppComponent module;
    public final ScopedComponent self = this;

    public final Provider provider0;
    public final Provider provider1;

    public ScopedComponent(AppComponent module) {
        this.module = module;
        this.provider0 = AdManagerProvider.provider(new SwitchingProvider(module, this, 0, 0));
        this.provider1 = AdManagerProvider.provider(new SwitchingProvider(module, this, 1, 0));
    }
}
