package tracking

import analytics.AnalyticsEvent
import analytics2.Analytics

/** Sends an analytics event to the app's analytics sink. */
object Tracking {
    @JvmStatic
    fun send(analytics: Analytics, event: AnalyticsEvent) = analytics.track(event)
}
