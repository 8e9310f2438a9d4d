package app.navigation.routes

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

/**
 * A destination of the app's NavHost: its route, declared arguments and deep links. The tree's
 * destination classes give the route as a property or as a function; each implements one of the
 * two, the other reads it.
 */
interface NavRoute {
    val route: String get() = route()

    fun route(): String = route

    fun arguments(): List<NamedNavArgument> = emptyList()

    fun deepLinks(): List<*> = emptyList<NavDeepLink>()
}
