package app.navigation.host

import navhost.NavHostControllerSource
import routing.navigateToRoute
import ja.z_2

/**
 * Hands out the controller it was built with and sends navigation through the shared route
 * helper.
 */
class NavHostControllerHolder(override val navHostController: z_2) : NavHostControllerSource {

    override fun navigateTo(route: String?) {
        // Through this holder, so the route opens on the same controller that navHostController returns.
        navigateToRoute(route)
    }
}
