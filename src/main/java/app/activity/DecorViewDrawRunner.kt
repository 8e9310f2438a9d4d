package app.activity

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import java.util.concurrent.Executor

/**
 * Executor that runs a submitted runnable on the activity's next draw pass.
 */
class DecorViewDrawRunner(
    val activity: MivoViaViewModel
) : ViewTreeObserver.OnDrawListener, Runnable, Executor {
    val deadlineMillis = SystemClock.uptimeMillis() + 10_000 // Uptime (ms) after which a draw without a pending runnable detaches the listener

    var pendingRunnable: Runnable? = null // Set if a runnable has been "posted".

    var listenerAttached = false // Set if a listener has been attached to the decorView.

    /**
     * Attaches the [ViewTreeObserver.OnDrawListener] to the [decorView] once, so that it is
     * called on the next draw.
     */
    fun attach(decorView: View) {
        if (!listenerAttached) {
            listenerAttached = true
            decorView.viewTreeObserver.addOnDrawListener(this)
        }
    }

    /**
     * Attempt to execute a runnable on the next onDraw() call.
     * @see attach and onDraw for the setup required.
     */
    override fun execute(runnable: Runnable) {
        // A second execute before the draw replaces the earlier runnable, which then never runs.
        pendingRunnable = runnable
        // Queue on the decor view because this will start an onDraw.
        val decorView = activity.window.decorView
        if (listenerAttached) {
            // invalidate must be called on the main thread. postInvalidate can be called from
            // other threads.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate() // Ensure an onDraw.
            } else {
                decorView.postInvalidate() // Not on the main thread, so post the invalidation.
            }
        } else {
            // Without an attached listener, the runnable runs on the next animation frame instead.
            // pendingRunnable is read at that time, so a replacement runs in its place.
            decorView.postOnAnimation {
                pendingRunnable?.let {
                    it.run()
                    pendingRunnable = null
                }
            }
        }
    }

    /**
     * Runs the pending runnable on draw and detaches once the activity reports it is ready,
     * or once the deadline has passed without a pending runnable.
     */
    override fun onDraw() {
        val runnable = pendingRunnable
        if (runnable != null) {
            runnable.run()
            pendingRunnable = null
            // The listener detaches only once the activity reports ready. Until then, each execute
            // is served by this same listener.
            val state = activity.readyState.value as ActivityState
            val ready = synchronized(state.lock) { state.ready }
            if (ready) {
                // Cleared before removal, so a later execute falls back to postOnAnimation.
                listenerAttached = false
                // Use the decor view to run after onDraw has been called.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadlineMillis) {
            listenerAttached = false
            activity.window.decorView.post(this)
        }
    }

    /**
     * Removes this draw listener; posted from [onDraw].
     */
    override fun run() {
        // Removal is posted because a draw listener cannot be removed while onDraw is being
        // dispatched.
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
