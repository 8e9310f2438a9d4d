package analyticsext

import analytics.AnalyticsEvent
import analytics.AnalyticsViewModel

/** Logging through a screen's analytics view model. */
object AnalyticsExtensions {
    /** Logs [event] (its name and parameters) through [analytics]. */
    @JvmStatic
    fun logEvent(analytics: AnalyticsViewModel, event: AnalyticsEvent) {
        @Suppress("UNCHECKED_CAST")
        analytics.logScreen(event.eventName, (event.params as Map<String, Any?>?).orEmpty())
    }

    /** Logs [event] through the screen's analytics view model [analytics]. */
    @JvmStatic
    fun launchIntent(analytics: AnalyticsViewModel, event: AnalyticsEvent) = logEvent(analytics, event)
}
