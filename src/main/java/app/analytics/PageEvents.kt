package app.analytics

import analytics3.AnalyticsEvent

/** An analytics event with no attributes, as the walkthrough pages carry it. */
fun eventOf(name: String): AnalyticsEvent = AnalyticsEvent(name)

/** An analytics event with the attributes [params], as the walkthrough pages carry it. */
fun eventWithParams(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, mapOf(*params))
