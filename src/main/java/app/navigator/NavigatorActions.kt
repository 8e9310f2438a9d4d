package app.navigator

import app.navigation4.NavDestinationSender

/** Sends routes through the app's navigator. */
object NavigatorActions {
    @JvmStatic
    fun navigate(navigator: NavDestinationSender, route: String) = navigator.navigate(route)
}
