package confettinav

import androidx.navigation.NavHostController
import navhost.NavHostControllerSource
import routing.navigateToRoute

/** The purchase confetti's result of home: the nav host's controller they are read from and cleared in. */
class NavHostControllerHolder(override val navHostController: NavHostController) : NavHostControllerSource {
    override fun navigateTo(route: String?) = navigateToRoute(route)
}
