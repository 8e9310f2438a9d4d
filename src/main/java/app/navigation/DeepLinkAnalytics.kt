package app.navigation

import android.content.Intent
import tap.photo.boost.restoration.MainActivity

/**
 * Records a "web2app_deeplink_used" analytics event when the user arrived
 * via a web-to-app deep link carrying a "user" parameter.
 *
 * Two detection paths are checked independently:
 *   1. Install-referrer parameters: presence of a "user" entry.
 *   2. Intent URI: a VIEW intent whose data URI carries a "user" query param.
 */
class DeepLinkAnalytics(private val activity: MainActivity) {

    suspend operator fun invoke() {
        // A null referrer flow, a null result, or a missing or null "user" entry all give false;
        // only a non-null entry counts.
        val hasUserItem = activity.installReferrerManager.referrerFlow
            ?.await()
            ?.get(key = "user")
            ?.let { true }
            ?: false

        val fromIntentData = activity.intent.action == Intent.ACTION_VIEW
                && activity.intent.data?.getQueryParameter("user") != null

        // The event is recorded at most once per call, even when both detection paths match.
        if (hasUserItem || fromIntentData)
            activity.analyticsProvider.recordEvent("web2app_deeplink_used")
    }
}
