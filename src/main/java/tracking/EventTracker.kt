package tracking

import analytics.AnalyticsEvent
import app.analytics.ProcessingViewModel as AnalyticsViewModel

/** Logs an event through the screens' analytics view model, as the merged nav renderer calls it. */
object EventTracker {
    @JvmStatic
    fun track(analytics: AnalyticsViewModel, event: AnalyticsEvent) = analytics.launchInLifecycle(event)
}
