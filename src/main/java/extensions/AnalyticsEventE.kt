package extensions

import analytics.AnalyticsEvent

/** This text as the name of an analytics event with [params]. */
fun String.toNavigationRoute(params: Map<String, String>): AnalyticsEvent = AnalyticsEvent(this, params)
