package app.analytics

import navhost.NavHostControllerSource
import routing.navigateToRoute

/** The app's helpers that the tree calls under this name. */
object AnalyticsKt {
    /** Opens [route] on [source]'s controller (none for null). */
    @JvmStatic
    fun navigateToRoute(source: NavHostControllerSource, route: String?) = source.navigateToRoute(route)
}
