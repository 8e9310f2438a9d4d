/*
 * Ties a coroutine scope to lifecycle callbacks: entering does nothing, while exiting and
 * destruction both cancel the scope.
 */
package app.dispatch;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleAdapter implements Lifecycle2 {
    public final CoroutineScope source;
    public LifecycleAdapter(CoroutineScope source) {
        this.source = source;
    }

    @Override
    public final void onEnter() {
    }

    @Override
    public final void onExit() {
        CoroutineScope coroutineScope = this.source;
        // A ManagedScope is cancelled through its own method; any other scope goes through
        // CoroutineLauncher with a ScopeCancelledException as the cause.
        if (coroutineScope instanceof ManagedScope) {
            ((ManagedScope) coroutineScope).cancel();
        } else {
            CoroutineLauncher.cancel(this.source, new ScopeCancelledException(1));
        }
    }

    @Override
    public final void onDestroy() {
        CoroutineScope coroutineScope = this.source;
        // Same cancellation as onExit, so it also runs if destruction comes after exit.
        if (coroutineScope instanceof ManagedScope) {
            ((ManagedScope) coroutineScope).cancel();
        } else {
            CoroutineLauncher.cancel(this.source, new ScopeCancelledException(1));
        }
    }
}
