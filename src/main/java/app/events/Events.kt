package app.events

import analytics.AnalyticsEvent
import app.common.AppUtils

object Events {
    /** The analytics event [name] with [params]. */
    @JvmStatic
    fun create(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent = AppUtils.toNavigationRouteWith(name, *params)

    /** The analytics event [name] with no parameters (BackgroundTask kind 3). */
    @JvmStatic
    fun fromName(name: String): AnalyticsEvent = create(name)

    /** The analytics event [name] with [params] (BackgroundTask kind 13). */
    @JvmStatic
    fun withParams(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent = create(name, *params)
}
