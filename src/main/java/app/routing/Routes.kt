package app.routing

import app.navigation4.NavDestinationSender

/** Navigation to a route through a screen's navigation channel (BackgroundTask kinds 8, 18, 28). */
object Routes {
    @JvmStatic
    fun navigate(channel: NavDestinationSender, route: String) = channel.navigate(route)
}
