/*
 * Offers the given controller as a NavHostControllerSource and forwards every navigate(route) call
 * to navigateWith.
 */
package app.nav.host

import app.nav.controller.NavHostControllerSource
import app.nav.routing.navigateWith
import ja.z_2

class NavHostWrapper(override val navHostController: z_2) :
    NavHostControllerSource {
    override fun navigate(route: String) {
        navigateWith(route)
    }
}
