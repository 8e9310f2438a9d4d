package navhost

import androidx.navigation.NavHostController

/** Holds the nav host's controller for a screen's results and routes ([navigateTo] opens a route; null opens none). */
interface NavHostControllerSource {
    val navHostController: NavHostController

    fun hostController(): NavHostController = navHostController

    fun navigateTo(route: String?)
}
