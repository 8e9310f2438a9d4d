/*
 * Lifecycle hook that builds a releasable resource from the factory on enter, and releases and
 * forgets it on destroy; exit leaves it alive.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

public final class ScopedResource implements Lifecycle2 {
    public final Function1 factory;
    public Releasable resource;

    public ScopedResource(Function1 factory) {
        this.factory = factory;
    }

    @Override
    public final void onEnter() {
        this.resource = (Releasable) this.factory.invoke(ComposeRuntime.DEFAULT);
    }

    @Override
    public final void onExit() {
    }

    @Override
    public final void onDestroy() {
        Releasable releasable = this.resource;
        if (releasable != null) {
            releasable.release();
        }
        // Cleared after release, so a second destroy does not release the same resource again.
        this.resource = null;
    }
}
