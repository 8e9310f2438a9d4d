package app.util

import analytics.AnalyticsEvent
import app.analytics.ProcessingViewModel

/** Reports [event] through a screen's processing view model (which logs it with the analytics provider). */
fun logEvent(analytics: ProcessingViewModel, event: AnalyticsEvent) {
    analytics.report(event)
}
