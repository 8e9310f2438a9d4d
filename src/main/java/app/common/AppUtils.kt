package app.common

import analytics.AnalyticsEvent
import androidx.core.net.toFile

/** Builders of analytics events. */
object AppUtils {
    @JvmStatic
    fun toNavigationRouteWith(rawRoute: String, vararg params: Pair<String, Any?>): AnalyticsEvent =
        AnalyticsEvent(rawRoute, params.toMap())

    @JvmStatic
    fun toNavigationRoute(screenName: String, params: Map<String, Any?>): AnalyticsEvent = AnalyticsEvent(screenName, params)

    /** An event with the attributes [params] (the onboarding pickers' name for it). */
    @JvmStatic
    fun eventWithParams(eventName: String, vararg params: Pair<String, Any?>): AnalyticsEvent = AnalyticsEvent(eventName, params.toMap())

    /** An event with its name only. */
    @JvmStatic
    fun simpleEvent(eventName: String): AnalyticsEvent = AnalyticsEvent(eventName)

    /** A channel of [capacity] (Channel's capacity constants: -2 buffered, 0 rendezvous, ...). */
    @JvmStatic
    fun <T> createChannel(capacity: Int): kotlinx.coroutines.channels.Channel<T> = kotlinx.coroutines.channels.Channel(capacity)

    /** The screen view of an onboarding page (DispatchingCollector kind 3's name for it). */
    @JvmStatic
    fun describeInputType(screenName: String): AnalyticsEvent = AnalyticsEvent(screenName)

    /** An event with its name only (the paywall close's name for it). */
    @JvmStatic
    fun toSimpleRoute(eventName: String): AnalyticsEvent = AnalyticsEvent(eventName)

    /** The route "name?a=1&b=2" of a query-pattern destination filled with [arguments] (encoded values). */
    @JvmStatic
    fun buildRouteWithQuery(name: String, vararg arguments: routing.RouteParam): String =
        routes.Routes.buildQueryRoute(name, *arguments)

    /** The file a file:// [uri] names (the AI video's result, before it is shared). */
    @JvmStatic
    fun uriToFile(uri: android.net.Uri): java.io.File = uri.toFile()
}
