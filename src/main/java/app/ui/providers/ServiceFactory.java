/*
 * Assembles an AppService from four dependencies each time get is called. Two come from
 * InstanceHolder fields read directly and two from ValueProvider.get calls; each is cast to the
 * type the AppService constructor takes, in the order graph, settings, coroutine context, store.
 */
package app.ui.providers;

import config.Settings;

import di.InstanceHolder;
import di.ValueFactory;

import inject.ValueProvider;

import platform.AppHandle;

import kotlin.coroutines.CoroutineContext;

public final class ServiceFactory implements ValueFactory {

    public final InstanceHolder graphHolder;
    public final ValueProvider modelProvider;
    public final InstanceHolder contextHolder;
    public final ValueProvider storeProvider;

    public ServiceFactory(InstanceHolder graphHolder, ValueProvider modelProvider, InstanceHolder contextHolder, ValueProvider storeProvider) {
        this.graphHolder = graphHolder;
        this.modelProvider = modelProvider;
        this.contextHolder = contextHolder;
        this.storeProvider = storeProvider;
    }

    @Override // di.ValueFactory
    public final Object get() {
        // The holders are read at call time, so they must be filled before get runs; a value of
        // the wrong type fails its cast with ClassCastException.
        AppHandle graph = (AppHandle) this.graphHolder.instance;
        Settings model = (Settings) this.modelProvider.get();
        CoroutineContext context = (CoroutineContext) this.contextHolder.instance;
        ServiceStore store = (ServiceStore) this.storeProvider.get();
        return new AppService(graph, model, context, store);
    }
}
