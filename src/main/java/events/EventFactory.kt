package events

import analytics.AnalyticsEvent

object EventFactory {
    /** An analytics event with no attributes. */
    @JvmStatic
    fun create(name: String): AnalyticsEvent = AnalyticsEvent(name)

    /** An analytics event with the attributes [params]. */
    @JvmStatic
    fun create(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, mapOf(*params))

    /** An analytics event with the attributes [params] (the name the gallery's save calls). */
    @JvmStatic
    fun eventOf(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent = create(name, *params)

    /** An analytics event with no attributes (the share screen's name for [create]). */
    @JvmStatic
    fun named(name: String): AnalyticsEvent = create(name)

    /** An analytics event with the attributes [params] (the share screen's name). */
    @JvmStatic
    fun withParams(name: String, params: Map<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, params)
}
