/*
 * Exposes lifecycle events as flows. Construction hooks this tracker into the process lifecycle
 * through a LifecycleEventDispatcher and into the application's activity callbacks through j_2.
 */
package app.zenrono

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.photo.coroutines.FlowFactory
import com.google.firebase.messaging.j_2

/**
 * Tracker that observes the lifecycle of the app and the activities.
 */
class AppLifecycleTracker(private val context: Context) {

    val eventFlow = FlowFactory.sharedFlow<Lifecycle.Event>(Int.MAX_VALUE, 4, null)
    val lifecycleState = FlowFactory.stateFlow<Lifecycle.Event>(Lifecycle.Event.ON_CREATE)

    /**
     * The context must be an Application, or the cast below throws ClassCastException during
     * construction.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventDispatcher(this))
        (context as Application).registerActivityLifecycleCallbacks(j_2(this))
    }
}
