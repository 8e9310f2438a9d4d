package events

import analytics.AnalyticsEvent

/** An analytics event named [name], with [params]. */
fun analyticsEvent(name: String, params: Map<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, params)
