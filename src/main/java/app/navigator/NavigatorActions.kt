package app.navigator

import app.navigation3.NavigationChannel

/** Sends routes through the app's navigator. */
object NavigatorActions {
    @JvmStatic
    fun navigate(navigator: NavigationChannel, route: String) = navigator.navigate(route) { _: Any? -> }
}
