package app.navigation.handles

import navcontroller.NavigationController
import navhost.NavHostControllerSource
import navutil.navigateWith

/**
 * Holds a navigation controller and navigates with it.
 */
class NavControllerHolder(override val navHostController: NavigationController) : NavHostControllerSource {

    /**
     * Routing goes through navutil's navigateWith rather than calling navHostController directly.
     */
    override fun navigate(route: String) {
        navigateWith(route)
    }
}
