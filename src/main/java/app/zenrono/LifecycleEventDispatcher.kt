/*
 * Mirrors each process lifecycle callback into the tracker's lifecycleState, so that flow holds
 * the latest reported event, starting from the tracker's initial ON_CREATE; eventFlow is not
 * written here.
 */
package app.zenrono

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * AppLifecycleTracker registers this on ProcessLifecycleOwner, so these events describe the app
 * process as a whole rather than any single activity.
 */
class LifecycleEventDispatcher(private val tracker: AppLifecycleTracker) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        tracker.lifecycleState.setState(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart(owner: LifecycleOwner) {
        tracker.lifecycleState.setState(Lifecycle.Event.ON_START)
    }

    override fun onResume(owner: LifecycleOwner) {
        tracker.lifecycleState.setState(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause(owner: LifecycleOwner) {
        tracker.lifecycleState.setState(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop(owner: LifecycleOwner) {
        tracker.lifecycleState.setState(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        tracker.lifecycleState.setState(Lifecycle.Event.ON_DESTROY)
    }
}
