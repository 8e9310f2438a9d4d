package navigation

import app.navigation4.NavDestinationSender

/** Navigation through the app's navigator, as app.coroutines.DispatchingCollector (kind 0) opens the colorize result. */
object NavigationHelper {
    /** Sends [route] to [navigator]. */
    @JvmStatic
    fun navigate(navigator: NavDestinationSender, route: String) = navigator.navigate(route)
}
