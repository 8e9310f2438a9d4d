package common

import analytics.AnalyticsEvent

/** An analytics event with its parameters. */
fun toNavigationRoute(eventName: String, params: Map<String, Any?>): AnalyticsEvent = AnalyticsEvent(eventName, params)
