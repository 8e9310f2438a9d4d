/*
 * Measures the time from the first activity creation or start until an activity resumes, and
 * stores it in the timeline held by the shared AppStartTracker. Each callback that does work first
 * creates that tracker if it is missing, so whichever callback fires first finds it in place.
 * Created and started record the start time once. Resumed finishes the measurement while the
 * timeline is pending, then clears that flag.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import screenshot.ScreenshotManager

import purchase.PurchaseDirections

import app.core2.ActivityTiming
import app.core2.AppStartTracker
import app.core2.WindowFocusListener

import app.tasks.TaskRunnable

class AppStartLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Each dependency singleton is created only when no instance exists yet, so an existing
        // ScreenshotManager or PurchaseDirections is reused rather than replaced.
        if (AppStartTracker.instance == null) {
            if (ScreenshotManager.instance == null) ScreenshotManager.instance =
                    ScreenshotManager()
            var screenshotManager: ScreenshotManager = ScreenshotManager.instance
            if (PurchaseDirections.instance == null) PurchaseDirections.instance =
                    PurchaseDirections(7)
            AppStartTracker.instance = AppStartTracker(
                screenshotManager,
                PurchaseDirections.instance
                                                      )
        }
        val timeline = AppStartTracker.instance.state()
        // Zero means no start has been recorded yet; later creations keep the first timestamp, so
        // the measurement begins at the earliest callback.
        if (timeline.startTime == 0L) {
            timeline.startTime = System.currentTimeMillis()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        if (AppStartTracker.instance == null) {
            if (ScreenshotManager.instance == null) ScreenshotManager.instance =
                    ScreenshotManager()
            var screenshotManager: ScreenshotManager = ScreenshotManager.instance
            if (PurchaseDirections.instance == null) PurchaseDirections.instance =
                    PurchaseDirections(7)
            AppStartTracker.instance = AppStartTracker(
                screenshotManager,
                PurchaseDirections.instance
                                                      )
        }
        val timeline = AppStartTracker.instance.state()
        // After one measurement the flag is false, so every later resume returns here and the
        // timing is written only once.
        if (!timeline.pending) {
            return
        }
        val firstDrawListener = WindowFocusListener(timeline, activity)
        activity.getWindow().getDecorView().getViewTreeObserver()
            .addOnWindowFocusChangeListener(firstDrawListener)
        // The listener only hears focus changes, so a window that already has focus is reported
        // directly; otherwise that event would never arrive.
        if (activity.getWindow().getDecorView().hasFocus()) {
            firstDrawListener.onWindowFocusChanged(true)
        }
        activity.getWindow().getDecorView().post(TaskRunnable(15, timeline))
        val now: Long = System.currentTimeMillis()
        var duration: Long = now - timeline.startTime
        // This keeps a clock moved backwards from giving a negative time: start 1000 and now 1450
        // give 450, while now 900 gives 0.
        if (duration <= 0) {
            duration = 0
        }
        val timing: ActivityTiming = timeline.timing as ActivityTiming
        timing.duration = duration
        timing.launchType = if (timeline.cold) "cold" else "warm"
        // The flag is cleared last, after the duration and launch type are stored.
        timeline.pending = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        if (AppStartTracker.instance == null) {
            if (ScreenshotManager.instance == null) ScreenshotManager.instance =
                    ScreenshotManager()
            var screenshotManager: ScreenshotManager = ScreenshotManager.instance
            if (PurchaseDirections.instance == null) PurchaseDirections.instance =
                    PurchaseDirections(7)
            AppStartTracker.instance = AppStartTracker(
                screenshotManager,
                PurchaseDirections.instance
                                                      )
        }
        val timeline = AppStartTracker.instance.state()
        // Same once-only rule as in onActivityCreated, for a start that arrives without a recorded
        // creation.
        if (timeline.startTime == 0L) {
            timeline.startTime = System.currentTimeMillis()
        }
    }

    override fun onActivityStopped(activity: Activity) {}
}
