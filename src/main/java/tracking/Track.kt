package tracking

import analytics.AnalyticsEvent
import analytics.AnalyticsHandler

/** Hands [event] to the app's analytics. */
fun track(analytics: AnalyticsHandler, event: AnalyticsEvent) = analytics.track(event)
