package events

import analytics.AnalyticsEvent

/** An analytics event named by the receiver, with one attribute. */
infix fun String.eventWithAttr(attribute: Pair<String, Any>): AnalyticsEvent = AnalyticsEvent(this, mapOf(attribute))
