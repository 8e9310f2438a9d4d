package app.navargs

import androidx.navigation.NavHostController

/**
 * Returns the same controller instance on every call.
 */
class NavControllerArguments(
    private val navController: NavHostController,
) : NavControllerProvider {
    override fun getNavController(): NavHostController {
        return navController
    }
}
