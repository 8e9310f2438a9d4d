package app.analytics

import analytics.AnalyticsEvent
import analytics2.Analytics

/** Logs analytics events with the app's analytics. */
object EventLogger {
    @JvmStatic
    fun log(analytics: Analytics, event: AnalyticsEvent) = analytics.track(event)
}
