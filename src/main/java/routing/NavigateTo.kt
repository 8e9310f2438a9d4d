package routing

import androidx.navigation.NavController

fun NavController.navigateTo(route: String) = navigate(route)

/** Hands [route] to a directions object's route sender. */
fun ((String) -> Unit).navigateTo(route: String) = invoke(route)

/** Sends [route] through the app's navigator. */
fun app.navigation4.NavDestinationSender.navigateTo(route: String) = navigate(route)
