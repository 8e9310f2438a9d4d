package querybuilder

import analytics.AnalyticsEvent

/** An analytics event of [name] with [params] (ToolActionTask kind 6's boosts_ad_offer_click). */
object QueryBuilder {
    @JvmStatic
    fun build(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent = events.analyticsEvent(name, mapOf(*params))
}
