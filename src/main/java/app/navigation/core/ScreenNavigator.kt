package app.navigation.core

import androidx.navigation.NavController

/** A screen's navigator: opens a route from the screen and closes it. */
class ScreenNavigator(val navController: NavController) {
    fun close() {
        navController.popBackStack()
    }

    companion object {
        /** Opens [route] from the screen of [navigator]. */
        @JvmStatic
        fun register(navigator: ScreenNavigator, route: String) {
            navigator.navController.navigate(route)
        }
    }
}
