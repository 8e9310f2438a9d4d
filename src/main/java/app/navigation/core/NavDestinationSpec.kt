package app.navigation.core

import app.navigation.animated.AnimatedDestination
import ja.g_2

/**
 * A screen destination that gives its route and arguments as properties (DestinationConfig); a
 * standalone one (rate us, reviews, walkthrough) draws its own dark screen, so the bars get light icons.
 */
interface NavDestinationSpec : AnimatedDestination {
    override val route: String

    val arguments: List<g_2>

    val isStandalone: Boolean get() = false

    override fun route(): String = route

    override fun arguments(): List<g_2> = arguments

    override fun isDark(): Boolean = isStandalone
}
