package app.events

import analytics.AnalyticsEvent

/** The analytics events ScreenEventHandler (kinds 1 and 7) tracks: [name], with [params] where given. */
object AnalyticsEvents {
    @JvmStatic
    fun toRoute(name: String): AnalyticsEvent = AnalyticsEvent(name)

    @JvmStatic
    fun toRouteWithParams(name: String, params: Map<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, params)
}
