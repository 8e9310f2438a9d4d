package app.navigation.animated

import app.navigation.routes.NavRoute

/**
 * A full-screen (composable) destination: with its route, arguments and deep links, the transitions
 * NavHostBuilder attaches when animations are on (null: the NavHost's own).
 */
interface AnimatedDestination : NavRoute, appearance.DestinationSpec {
    fun enterTransition(): Function1<*, *>? = null

    fun exitTransition(): Function1<*, *>? = null

    fun popEnterTransition(): Function1<*, *>? = null

    fun popExitTransition(): Function1<*, *>? = null
}
