package navigation

import app.navigation3.NavigationChannel

/** Navigates to [route] with default options. */
fun NavigationChannel.navigateTo(route: String) = navigate(route) { _: Any? -> }
