package screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.routes.NavRoute

/**
 * A destination entry of the app's nav graphs: the destination (route, arguments, style) it is
 * registered under and the screen it draws there. [T] is the type of the entry's navigation
 * arguments.
 */
interface NavEntry<T> {
    fun destination(): NavRoute

    /** Draws the screen for [entry]; a composable called with its composer and change flags. */
    fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int)
}
