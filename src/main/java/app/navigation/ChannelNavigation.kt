package app.navigation

import app.navigation4.NavDestinationSender

/** Sends [route] through the app's navigator (the nav host opens it). */
fun navigate(channel: NavDestinationSender, route: String) = channel.navigate(route)
