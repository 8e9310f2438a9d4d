package app.navigation

import app.navigation3.NavigationChannel

/** Sends [route] through the app's navigator (the nav host opens it). */
fun navigate(channel: NavigationChannel, route: String) = channel.navigate(route) { _: Any? -> }
