/*
 * Wraps the given NavHostController as a NavHostControllerSource, returning it as is and passing
 * routes, even null ones, to navigate.
 */
package app.presets

import navhost.NavHostControllerSource
import navigation.NavHostController
import routing.navigate

class NavHostHolder(
    override val navHostController: NavHostController
) : NavHostControllerSource {
    override fun hostController(): NavHostController = navHostController
    override fun navigateTo(route: String?) {
        navigate(route)
    }
}
