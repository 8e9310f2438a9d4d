/*
 * Tracks activity readiness. Each resume goes through onActivityReady, except one first resume
 * that can be skipped. That method stores the current activity in AppContextHolder, builds the
 * shared AppGraph and its ScreenController on first use, and starts the controller. The hook
 * stored by onEvent runs only on the first ready call, so it must be registered before then.
 */
package app.core2

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.internal.ads.Mo
import com.google.android.gms.internal.ads.m5_2
import appcontext.AppContextHolder
import screenshot.ScreenshotManager
import screen.PurchaseDirections
import screen.ScreenController
import stacktrace.SamConversionResolver
import launch.AppLaunchTracker
import callbacks.ReadyListener
import java.lang.ref.WeakReference

/**
 * Counts activities that become ready and passes lifecycle events on to the screen tag manager,
 * the session repository and the fragment utils.
 *
 * The listener registered via [onEvent] is invoked for the first activity that becomes ready.
 */
class ActivityLifecycleObserver(
    private var skipNextResume: Boolean,
    private val sessionRepository: m5_2,
    private val fragmentUtils: SamConversionResolver,
    private val screenTagManager: Mo,
    appLaunchTracker: AppLaunchTracker
) : ActivityCallbacks {

    /**
     * Counts onActivityReady calls, raised on every resume that is not skipped, so resuming the
     * same activity twice adds two. getLifecycleId returns this count.
     */
    private var activityCount: Int = 0

    override fun getLifecycleId(): Int = activityCount

    override fun onActivityReady(activity: Activity) {
        AppContextHolder.activityRef = WeakReference(activity)
        AppContextHolder.appContext = activity.applicationContext
        // This is true only on the first call, so the hook fires at most once.
        if (activityCount == 0) {
            LifecycleHooks.invokeAfterObfuscationRequested?.invoke(activity)
        }
        activityCount += 1
        // Existing ScreenshotManager and PurchaseDirections singletons are reused, and new ones
        // are stored back so later calls share them.
        if (AppGraph.instance == null) {
            val screenshotManager = ScreenshotManager.instance ?: ScreenshotManager().apply { 
                ScreenshotManager.instance = this
            }

            val purchaseDirections = PurchaseDirections.instance ?: PurchaseDirections(7).apply {
                PurchaseDirections.instance = this
            }

            AppGraph.instance = AppGraph(screenshotManager, purchaseDirections)
        }
        val container = AppGraph.instance!!
        // The controller is built from the container's own collaborators, not this observer's. The
        // !! throws if the container has no screenTagManager.
        if (container.controller == null) {
            container.controller = ScreenController(
                container.sessionRepository,
                container.fragmentUtils,
                container.screenTagManager!!
            )
        }
        // This runs on every ready call, not only when the controller was just built.
        container.controller!!.start(false, activity)
    }

    override fun onEvent(listener: ReadyListener) {
        LifecycleHooks.invokeAfterObfuscationRequested = listener
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Failures are printed and swallowed so that activity creation goes on.
        try {
            fragmentUtils.trackActivity(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // This runs before the skip check, so the skipped resume still reaches the screen tag
        // manager.
        screenTagManager.o(activity)
        // The first resume after construction is skipped once when requested
        if (skipNextResume) {
            skipNextResume = false
        } else {
            onActivityReady(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        screenTagManager.e(activity)
        sessionRepository.a(activity)
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
    }
}
