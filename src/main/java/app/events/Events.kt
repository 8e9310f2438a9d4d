package app.events

import analytics.AnalyticsEvent
import app.common.AppUtils

object Events {
    /** The analytics event [name] with [params]. */
    @JvmStatic
    fun create(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent = AppUtils.toNavigationRouteWith(name, *params)
}
