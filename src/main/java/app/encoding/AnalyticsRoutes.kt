package app.encoding

import analytics.AnalyticsEvent

/** The analytics event named by this string with [params] (AbstractEncoder.toRouteWithParams as an extension). */
fun String.toRouteWithParams(params: Map<String, Any?>): AnalyticsEvent = AbstractEncoder.toRouteWithParams(this, params)
