package app.routing

import app.navigation3.NavigationChannel

/** Navigation to a route through a screen's navigation channel (BackgroundTask kinds 8, 18, 28). */
object Routes {
    @JvmStatic
    fun navigate(channel: NavigationChannel, route: String) = channel.navigate(route)
}
