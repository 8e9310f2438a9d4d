/*
 * Gives callers the held NavHostController, while navigate forwards the route string unchanged to
 * the imported navigateTo function.
 */
package app.navigation.state

import androidx.navigation.NavHostController
import navcontrol.NavHostControllerSource
import navroute.navigateTo

class NavHostControllerHolder(
    private val navHostController: NavHostController
) : NavHostControllerSource {

    override fun getNavHostController(): NavHostController = navHostController

    override fun navigate(route: String) {
        navigateTo(route)
    }
}
