package app.reporting

import analytics.AnalyticsEvent
import analytics2.Analytics

/** Logs an analytics event through a screen's tracker (BackgroundTask kind 3: the enhance dialog's upgrade). */
object Reporting {
    @JvmStatic
    fun track(tracker: Analytics, event: AnalyticsEvent) = tracker.track(event)
}
