package analyticsutil

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

/** Sends a screen's analytics events. */
object AnalyticsLogging {
    /** Sends [event] through [tracker]. */
    @JvmStatic
    fun log(tracker: AnalyticsTracker, event: AnalyticsEvent) = tracker.track(event)
}
