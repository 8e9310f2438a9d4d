// Stand-in for the Play in-app review flow (the Play review library is not served here): preparing
// marks the review as asked for, showing it logs and counts the request, and the caller's callback
// runs at once, as after a review the user closed.
package standin.review

import android.app.Activity
import android.util.Log
import app.review.AppReviewManager
import java.lang.ref.WeakReference

class InAppReviewStandIn : AppReviewManager {
    var isPrepared = false
        private set
    var launchCount = 0
        private set
    private var activity = WeakReference<Activity>(null)

    override fun prepare() {
        isPrepared = true
    }

    override fun launch(from: Activity, invokeDispatchAfterExit: (() -> Any?)?) {
        launchCount++
        Log.i("AppReview", "in-app review flow shown from ${from.javaClass.simpleName}")
        invokeDispatchAfterExit?.invoke()
    }

    override fun bindActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    override fun onResume() = Unit

    override fun requestReview() {
        activity.get()?.let { launch(it, null) }
    }
}
