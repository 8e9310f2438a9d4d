package photoexamples

import androidx.navigation.NavHostController
import navhost.NavHostControllerSource
import routing.navigateToRoute

/** The photo examples' results of home: the nav host's controller they are read from and cleared in. */
class PhotoExamplesNavigator(override val navHostController: NavHostController) : NavHostControllerSource {
    override fun navigateTo(route: String?) = navigateToRoute(route)
}
