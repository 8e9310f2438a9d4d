package eldelin

import app.navigation3.NavigationChannel

object PhotoUiUtils {
    /** Navigates to [route] with default options. */
    @JvmStatic
    fun addDefaultItem(navigator: NavigationChannel, route: String) = navigator.navigate(route) { _: Any? -> }
}
