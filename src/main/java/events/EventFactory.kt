package events

import analytics.AnalyticsEvent

object EventFactory {
    /** An analytics event with no attributes. */
    @JvmStatic
    fun create(name: String): AnalyticsEvent = AnalyticsEvent(name)
}
