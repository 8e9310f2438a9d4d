package navigation

import app.navigation4.NavDestinationSender

/** Navigates to [route] with default options. */
fun NavDestinationSender.navigateTo(route: String) = navigate(route)
