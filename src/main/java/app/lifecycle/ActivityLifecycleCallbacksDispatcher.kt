/*
 * Forwards each Application activity lifecycle event to every callback in an ActivityCallbackList,
 * in the list's iteration order, passing the same activity and bundle through unchanged. The list
 * is logged once at construction, and the dispatcher keeps no other state.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import callbacks.ActivityCallbackList
import logging.LoggerHolder

class ActivityLifecycleCallbacksDispatcher(
    activityLifecycleCallbacks: ActivityCallbackList
) : Application.ActivityLifecycleCallbacks {

    /**
     * Kept by reference, not copied.
     */
    private val callbacks = activityLifecycleCallbacks

    init {
        // Logs each callback's toString, comma separated, at debug level.
        LoggerHolder.logger.debug(activityLifecycleCallbacks.joinToString())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Callbacks run one after another; if one throws, the loop stops and the callbacks after
        // it miss the event.
        callbacks.forEach { e -> e.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { e -> e.onActivityDestroyed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { e -> e.onActivityPaused(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { e -> e.onActivityResumed(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach { e -> e.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach { e -> e.onActivityStarted(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { e -> e.onActivityStopped(activity) }
    }
}
