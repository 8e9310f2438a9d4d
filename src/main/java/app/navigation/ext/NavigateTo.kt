package app.navigation.ext

import androidx.navigation.NavController

/** Opens [route] with the default options. */
fun NavController.navigateTo(route: String) = navigate(route)

/** Opens [route] through the app's navigator (the nav host performs it). */
fun app.navigation4.NavDestinationSender.navigateTo(route: String) = navigate(route)
