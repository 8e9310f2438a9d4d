package app.reporting

import analytics.AnalyticsEvent

/** Logs an analytics event through a screen's tracker (BackgroundTask kind 3: the enhance dialog's upgrade). */
object Reporting {
    @JvmStatic
    fun track(tracker: app.analytics.ProcessingViewModel, event: AnalyticsEvent) = tracker.report(event)
}
