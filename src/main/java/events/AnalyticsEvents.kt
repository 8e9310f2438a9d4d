package events

import analytics.AnalyticsEvent

/** An analytics event named [name], with [params]. */
fun analyticsEvent(name: String, params: Map<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, params)

/** An analytics event [name] with [params]. */
fun createEvent(name: String, params: Map<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, params)

/** An analytics event [name] with the parameters [params]. */
fun createEventOf(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, mapOf(*params))

/** An analytics event [name] with no parameters. */
fun event(name: String): AnalyticsEvent = AnalyticsEvent(name)

/** An analytics event [name] with the parameters [params]. */
fun eventWith(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, mapOf(*params))
