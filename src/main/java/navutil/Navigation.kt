package navutil

import routing.RouteNavigator

/** Navigation through the app's navigator. */
object Navigation {
    /** Sends [route] to [navigator]. */
    @JvmStatic
    fun navigate(navigator: RouteNavigator, route: String) = navigator.navigate(route) {}
}
