package app.navigation.destinations2

import app.navigation4.NavDestinationSender

/** Navigation through the app's navigator, as home's entry calls it. */
object NavigationHelper {
    /** Sends [route] to [navigator]. */
    @JvmStatic
    fun navigateTo(navigator: NavDestinationSender, route: String) = navutil.Navigation.navigate(navigator, route)
}
