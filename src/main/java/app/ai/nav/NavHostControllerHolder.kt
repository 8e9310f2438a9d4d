/*
 * Wraps a NavHostController for NavHostControllerSource and hands string routes to the routes
 * package's navigateTo extension.
 */
package app.ai.nav

import controllers.NavHostControllerSource
import navigation.NavHostController
import routes.navigateTo

class NavHostControllerHolder(
    private val navHostController: NavHostController
) : NavHostControllerSource {

    override fun getNavHostController(): NavHostController {
        return navHostController
    }

    override fun navigate(route: String) {
        // The extension is called with this holder as its receiver, not the controller.
        this.navigateTo(route)
    }
}
