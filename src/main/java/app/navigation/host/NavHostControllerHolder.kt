package app.navigation.host

import app.analytics.navigateTo
import app.navigation.host.source.NavHostControllerSource
import ja.z_2

/**
 * Hands out the controller it was built with and sends navigation through the shared analytics
 * helper.
 */
class NavHostControllerHolder(private val navHostController: z_2) : NavHostControllerSource {

    override fun getNavHostController(): z_2 = navHostController
    override fun navigate(route: String) {
        // Passes this holder as the source, so the helper sees the same controller that
        // getNavHostController returns.
        navigateTo(this, route)
    }
}
