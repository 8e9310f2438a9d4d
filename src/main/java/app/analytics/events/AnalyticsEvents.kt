package app.analytics.events

import analytics.AnalyticsEvent

/** An analytics event named [name] with the given parameters, in their order. */
fun analyticsEvent(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent =
    AnalyticsEvent(name, linkedMapOf(*params))
