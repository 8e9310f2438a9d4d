package aiimagenav

import androidx.navigation.NavHostController
import navhost.NavHostControllerSource
import routing.navigateToRoute

/** The AI image screen's results of home: the nav host's controller they are read from and cleared in. */
class AiImageNavigator(override val navHostController: NavHostController) : NavHostControllerSource {
    override fun navigateTo(route: String?) = navigateToRoute(route)
}
