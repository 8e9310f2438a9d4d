/*
 * Hands back the controller given at construction whenever an owner is asked for one.
 */
package app.navigation6

import navhost.NavControllerOwner
import navigation.NavigationController

class NavControllerProvider(private val navHostController: NavigationController) : NavControllerOwner {
    override fun navController() = navHostController
}
