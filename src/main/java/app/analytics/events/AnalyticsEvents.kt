package app.analytics.events

import analytics.AnalyticsEvent

/** An analytics event named [name] with the given parameters, in their order. */
fun analyticsEvent(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent =
    AnalyticsEvent(name, linkedMapOf(*params))

/** An event named [this] with no parameters ("enhance_retry" of the enhance retry). */
fun String.toSimpleRoute(): AnalyticsEvent = AnalyticsEvent(this)
