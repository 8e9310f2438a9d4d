/*
 * Lazily builds one AppComponent from the app held by the module and hands that same instance to
 * every later get call.
 */
package app.lifecycle2;

import app.di.AppDependencies;
import app.di.Provider;
import app.di2.AppComponent;
import app.tagged.TaggedDelegate;
import tap.photo.boost.restoration.app.ZenroNoApp;

public final class SingletonProvider implements Provider {
    public final TaggedDelegate appModule;
    /**
     * Volatile, so a thread that sees a non-null value on the unlocked first check also sees a
     * fully built component.
     */
    public volatile AppComponent component;
    public final Object lock = new Object();

    public SingletonProvider(TaggedDelegate appModule) { this.appModule = appModule; }

    @Override
    public final Object get() {
        if (this.component == null) {
            Object lock = this.lock;
            synchronized (lock) {
                // Checked again under the lock, so two threads racing past the first check build
                // the component only once.
                if (this.component == null) {
                    TaggedDelegate module = appModule;
                    ZenroNoApp app = (ZenroNoApp) module.delegate;
                    AppDependencies dependencies = new AppDependencies(app, 5, false);
                    AppComponent component = new AppComponent(dependencies);
                    this.component = component;
                }
            }
        }
        return this.component;
    }
}
