package app.review

import android.app.Activity
import app.activity.ActivityAction

/**
 * The in-app review prompt, as the view models call it: [prepare] / [prepareReview] ask for the
 * review ahead of time, [launch] shows it from an activity and then runs the given callback;
 * [bindActivity] / [onResume] keep the activity that [requestReview] shows it from.
 */
interface AppReviewManager : ActivityAction {

    fun prepareReview() = prepare()

    fun bindActivity(activity: Activity)

    fun onResume()

    /** Shows the review from the bound activity, if one is bound. */
    fun requestReview()

    fun requestReviewFlow(activity: Activity) = launch(activity, null)
}
